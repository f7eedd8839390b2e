// Stand-in for the platform's file service, which can't be had here: section download and delete endpoints.
package com.taltatro.stub.fileservice;

import com.taltatro.file.constant.VciFileLangCodeConstant;
import com.taltatro.starter.web.pagemodel.BaseResult;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 文件的分段下载和删除，对应VciFileDownloadProvider
 */
@RestController
@RequestMapping("/vciFileDownloadController")
public class VciFileDownloadController {
    /**
     * 每段至多1M
     */
    private static final int SECTION_SIZE = 1024 * 1024;
    private final FileServiceStore store;

    public VciFileDownloadController(FileServiceStore store) {
        this.store = store;
    }

    @PostMapping("/sectionDownloadByFileOid")
    public BaseResult<byte[]> sectionDownloadByFileOid(@RequestParam("fileOid") String fileOid, @RequestParam("offSet") long offSet) throws IOException {
        if (!store.files.containsKey(fileOid)) {
            return FileServiceStore.fail(VciFileLangCodeConstant.FILE_INFO_NOT_EXIST, fileOid);
        }
        File content = store.content(fileOid);
        if (!content.exists()) {
            return FileServiceStore.ok(new byte[0]);
        }
        try (RandomAccessFile file = new RandomAccessFile(content, "r")) {
            byte[] section = new byte[(int) Math.max(0, Math.min(SECTION_SIZE, file.length() - offSet))];
            file.seek(offSet);
            file.readFully(section);
            return FileServiceStore.ok(section);
        }
    }

    @DeleteMapping("/deleteFile")
    public BaseResult deleteFile(@RequestParam("fileOids") String fileOids) {
        for (String fileOid : FileServiceStore.split(fileOids)) {
            store.files.remove(fileOid);
            store.content(fileOid).delete();
        }
        return BaseResult.successMsg("deleteSuccess");
    }
}

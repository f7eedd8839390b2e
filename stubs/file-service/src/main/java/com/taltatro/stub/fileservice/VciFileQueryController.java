// Stand-in for the platform's file service, which can't be had here: query, release and key-info endpoints.
package com.taltatro.stub.fileservice;

import com.taltatro.file.constant.VciFileDefaultValueConstant;
import com.taltatro.file.pagemodel.VciFileObjectVO;
import com.taltatro.starter.web.pagemodel.BaseResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 文件的查询和发布，对应VciFileQueryProvider
 */
@RestController
@RequestMapping("/vciFileQueryController")
public class VciFileQueryController {
    private final FileServiceStore store;

    public VciFileQueryController(FileServiceStore store) {
        this.store = store;
    }

    @GetMapping("/listFilesByOwnbiz")
    public BaseResult<VciFileObjectVO> listFilesByOwnbiz(@RequestParam("ownbizOid") String ownbizOid,
                                                         @RequestParam(value = "ownbizBtm", required = false) String ownbizBtm) {
        return FileServiceStore.okData(store.listByOwnbiz(ownbizOid, ownbizBtm, null));
    }

    @GetMapping("/listFilesByOwnbizAndClassify")
    public BaseResult<VciFileObjectVO> listFilesByOwnbizAndClassify(@RequestParam("ownbizOid") String ownbizOid,
                                                                    @RequestParam(value = "ownbizBtm", required = false) String ownbizBtm,
                                                                    @RequestParam(value = "docClassifyId", required = false) String docClassifyId) {
        return FileServiceStore.okData(store.listByOwnbiz(ownbizOid, ownbizBtm, docClassifyId));
    }

    @GetMapping("/batchListFilesByOwnbizAndClassify")
    public BaseResult<VciFileObjectVO> batchListFilesByOwnbizAndClassify(@RequestParam("ownbizOids") String ownbizOids,
                                                                         @RequestParam(value = "ownbizBtm", required = false) String ownbizBtm,
                                                                         @RequestParam(value = "docClassifyId", required = false) String docClassifyId) {
        List<VciFileObjectVO> files = new ArrayList<>();
        FileServiceStore.split(ownbizOids).forEach(ownbizOid -> files.addAll(store.listByOwnbiz(ownbizOid, ownbizBtm, docClassifyId)));
        return FileServiceStore.okData(files);
    }

    @GetMapping("/getFileObjectByOid")
    public BaseResult<VciFileObjectVO> getFileObjectByOid(@RequestParam("oid") String oid) {
        return FileServiceStore.ok(store.files.get(oid));
    }

    @GetMapping("/batchListFilesByOids")
    public BaseResult<VciFileObjectVO> batchListFilesByOids(@RequestParam("oids") String oids) {
        return FileServiceStore.okData(FileServiceStore.found(store.files, oids));
    }

    @PutMapping("/releasedFileByOid")
    public BaseResult<VciFileObjectVO> releasedFile(@RequestParam("fileOids") String fileOids) {
        BaseResult<VciFileObjectVO> found = batchListFilesByOids(fileOids);
        found.getData().forEach(file -> file.setLcStatus(VciFileDefaultValueConstant.FILE_LC_STATUS_RELEASE));
        return found;
    }

    /**
     * 文件上传或修改时的关键信息中含有任一个所查的关键信息，且文档分类相同（为空时不限制）
     */
    private List<VciFileObjectVO> listByKeyInfo(String keyInfo, String docClassifyId) {
        List<String> wanted = FileServiceStore.split(keyInfo);
        synchronized (store.files) {
            return store.files.values().stream()
                    .filter(file -> !Collections.disjoint(wanted, FileServiceStore.split(file.getKeyInfos()))
                            && (StringUtils.isBlank(docClassifyId) || docClassifyId.equals(file.getFileDocClassify())))
                    .collect(Collectors.toList());
        }
    }

    @GetMapping("/listFileObjectByKeyInfo")
    public BaseResult<VciFileObjectVO> listFileObjectByKeyInfo(@RequestParam("keyInfo") String keyInfo,
                                                               @RequestParam(value = "docClassifyId", required = false) String docClassifyId) {
        return FileServiceStore.okData(listByKeyInfo(keyInfo, docClassifyId));
    }

    @GetMapping("/countByKeyInfo")
    public BaseResult<Long> countByKeyInfo(@RequestParam("keyInfo") String keyInfo,
                                           @RequestParam(value = "docClassifyId", required = false) String docClassifyId) {
        return FileServiceStore.ok((long) listByKeyInfo(keyInfo, docClassifyId).size());
    }
}

// Stand-in for the platform's file service, which can't be had here: upload, share and update endpoints.
package com.taltatro.stub.fileservice;

import com.taltatro.file.constant.VciFileDefaultValueConstant;
import com.taltatro.file.constant.VciFileLangCodeConstant;
import com.taltatro.file.dto.VciFileObjectDTO;
import com.taltatro.file.dto.VciFileShareDTO;
import com.taltatro.file.dto.VciFileShareHasClassifyDTO;
import com.taltatro.file.pagemodel.VciFileObjectVO;
import com.taltatro.file.pagemodel.VciFileShareResultVO;
import com.taltatro.starter.web.pagemodel.BaseResult;
import com.taltatro.starter.web.util.BeanUtil;
import com.taltatro.starter.web.util.VciBaseUtil;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文件的上传、分享和修改，对应VciFileUploadProvider
 */
@RestController
@RequestMapping("/vciFileUploadController")
public class VciFileUploadController {
    private final FileServiceStore store;

    public VciFileUploadController(FileServiceStore store) {
        this.store = store;
    }

    @PostMapping("/initUploadFileInfo")
    public BaseResult<VciFileObjectVO> initUploadFileInfo(@RequestBody VciFileObjectDTO fileObjectDTO) {
        List<VciFileObjectVO> created = new ArrayList<>();
        for (VciFileObjectDTO dto : fileObjectDTO.getVciFileObjectDTOList()) {
            VciFileObjectVO file = new VciFileObjectVO();
            BeanUtil.convert(dto, file);
            file.setOid(VciBaseUtil.getPk());
            file.setLcStatus(VciFileDefaultValueConstant.FILE_LC_STATUS_INIT);
            store.files.put(file.getOid(), file);
            created.add(file);
        }
        return FileServiceStore.okData(created);
    }

    @PostMapping("/uploadFileForOtherService")
    public BaseResult<VciFileObjectVO> uploadFileForOtherService(@RequestParam("file") MultipartFile part, @RequestParam("offSet") long offSet,
                                                                 @RequestParam("fileOid") String fileOid) throws IOException {
        VciFileObjectVO file = store.files.get(fileOid);
        if (file == null) {
            return FileServiceStore.fail(VciFileLangCodeConstant.FILE_INFO_NOT_EXIST, fileOid);
        }
        try (RandomAccessFile content = new RandomAccessFile(store.content(fileOid), "rw")) {
            content.seek(offSet);
            content.write(part.getBytes());
            file.setFileSize(content.length());
        }
        return FileServiceStore.ok(file);
    }

    /**
     * 将文件分享给目标业务对象：新的文件记录，内容相同，状态为已关联
     */
    private <T extends VciFileObjectVO> T share(VciFileObjectVO source, T target, String btmName, String businessOid) throws IOException {
        BeanUtil.convert(source, target);
        target.setOid(VciBaseUtil.getPk());
        target.setOwnBtmname(btmName);
        target.setOwnbizOid(businessOid);
        target.setLcStatus(VciFileDefaultValueConstant.FILE_LC_STATUS_LINED);
        if (store.content(source.getOid()).exists()) {
            Files.copy(store.content(source.getOid()).toPath(), store.content(target.getOid()).toPath());
        }
        store.files.put(target.getOid(), target);
        return target;
    }

    private BaseResult<VciFileObjectVO> shareAll(Collection<VciFileObjectVO> sources, String btmName, String businessOid) throws IOException {
        List<VciFileObjectVO> shared = new ArrayList<>();
        for (VciFileObjectVO source : sources) {
            shared.add(share(source, new VciFileObjectVO(), btmName, businessOid));
        }
        return FileServiceStore.okData(shared);
    }

    @PostMapping("/shareFilesFromBO")
    public BaseResult<VciFileObjectVO> shareFilesToBO(@RequestParam("sourceBtmName") String sourceBtmName, @RequestParam("sourceBusinessOid") String sourceBusinessOid,
                                                      @RequestParam("btmName") String btmName, @RequestParam("businessOid") String businessOid) throws IOException {
        return shareAll(store.listByOwnbiz(sourceBusinessOid, sourceBtmName, null), btmName, businessOid);
    }

    @PostMapping("/shareFileFromFile")
    public BaseResult<VciFileObjectVO> shareFilesToBO(@RequestParam("fileOids") String fileOids, @RequestParam("btmName") String btmName,
                                                      @RequestParam("businessOid") String businessOid) throws IOException {
        List<VciFileObjectVO> sources = new ArrayList<>();
        for (String fileOid : FileServiceStore.split(fileOids)) {
            if (!store.files.containsKey(fileOid)) {
                return FileServiceStore.fail(VciFileLangCodeConstant.FILE_NOT_EXIST_CANNOT_SHARED, fileOid);
            }
            sources.add(store.files.get(fileOid));
        }
        return shareAll(sources, btmName, businessOid);
    }

    @PostMapping("/shareAnnexFilesToBO")
    public BaseResult<VciFileObjectVO> shareAnnexFilesToBO(@RequestParam("sourceBtmName") String sourceBtmName, @RequestParam("sourceBusinessOid") String sourceBusinessOid,
                                                           @RequestParam("btmName") String btmName, @RequestParam("businessOid") String businessOid) throws IOException {
        return shareFilesToBO(sourceBtmName, sourceBusinessOid, btmName, businessOid);
    }

    @PostMapping("/batchShareFile")
    public BaseResult<VciFileShareResultVO> batchShareFile(@RequestBody VciFileShareHasClassifyDTO shareDTO) throws IOException {
        for (VciFileShareDTO dto : shareDTO.getShareDTOList()) {
            if (!store.files.containsKey(dto.getSourceFileOid())) {
                return FileServiceStore.fail(VciFileLangCodeConstant.FILE_NOT_EXIST_CANNOT_SHARED, dto.getSourceFileOid());
            }
        }
        List<VciFileShareResultVO> results = new ArrayList<>();
        for (VciFileShareDTO dto : shareDTO.getShareDTOList()) {
            VciFileObjectVO source = store.files.get(dto.getSourceFileOid());
            VciFileShareResultVO result = share(source, new VciFileShareResultVO(), dto.getTargetBtmName(), dto.getTargetOwnbizOid());
            result.setSourceFileOid(source.getOid());
            result.setSourceOwnbizOid(source.getOwnbizOid());
            result.setSourceBtmName(source.getOwnBtmname());
            if (StringUtils.isNotBlank(shareDTO.getDocClassifyId())) {
                result.setFileDocClassify(shareDTO.getDocClassifyId());
            }
            results.add(result);
        }
        return FileServiceStore.okData(results);
    }

    @PostMapping("/updateFileInfos")
    public BaseResult updateFileInfos(@RequestBody Collection<VciFileObjectDTO> fileInfos) {
        for (VciFileObjectDTO dto : fileInfos) {
            VciFileObjectVO file = store.files.get(StringUtils.isNotBlank(dto.getFileOid()) ? dto.getFileOid() : dto.getOid());
            if (file == null) {
                return FileServiceStore.fail(VciFileLangCodeConstant.FILE_INFO_NOT_EXIST, dto.getFileOid());
            }
            if (dto.getId() != null) {
                file.setId(dto.getId());
            }
            if (dto.getName() != null) {
                file.setName(dto.getName());
            }
            if (dto.getKeyInfos() != null) {
                file.setKeyInfos(dto.getKeyInfos());
            }
            if (dto.getFileDocClassify() != null) {
                file.setFileDocClassify(dto.getFileDocClassify());
                file.setFileDocClassifyName(dto.getFileDocClassifyName());
            }
        }
        return FileServiceStore.ok(null);
    }
}

/*
 * Declares a Feign client for the file service's upload and share endpoints. Every method here is
 * a POST. DTOs are sent as request bodies, while oids and type names are sent as named request
 * parameters. The two shareFilesToBO overloads differ only in parameter count and hit different
 * paths, /shareFilesFromBO and /shareFileFromFile. The second overload sends tobtmname under the
 * name btmName and toAreaOid under businessOid, so the server sees those names and not the Java
 * ones. Its base URL comes from vciPlatform.fileServiceUrl, defaulting to
 * localhost:19000/fileService.
 */
package com.taltatro.file.provider;

import com.taltatro.file.dto.VciFileObjectDTO;
import com.taltatro.file.dto.VciFileShareHasClassifyDTO;
import com.taltatro.file.pagemodel.VciFileObjectVO;
import com.taltatro.file.pagemodel.VciFileShareResultVO;
import com.taltatro.starter.web.pagemodel.BaseResult;

import java.util.Collection;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.multipart.MultipartFile;

/**
 * 文档服务保存数据到指定书库文档表内
 */
@FeignClient(name = "vciFileUploadProvider", url = "${vciPlatform.fileServiceUrl:http://localhost:19000/fileService}", path = "vciFileUploadController")
public interface VciFileUploadProvider {

    /**
     * 获取上传文件DTO
     *
     * @param fileObjectDTO 文档dto
     * @return BaseResult<VciFileObjectVO>
     */
    @PostMapping("/initUploadFileInfo")
    public BaseResult<VciFileObjectVO> initUploadFileInfo(@RequestBody VciFileObjectDTO fileObjectDTO);

    /**
     * The consumes value makes this request multipart form data rather than JSON. The file goes as
     * the part named file. offSet and fileOid are sent as request parameters beside it, so the
     * server receives all three in one call and replies with a VciFileObjectVO.
     */
    @PostMapping(value = "/uploadFileForOtherService", consumes = "multipart/form-data")
    public BaseResult<VciFileObjectVO> uploadFileForOtherService(@RequestPart("file") MultipartFile file, @RequestParam("offSet") long offSet, @RequestParam("fileOid") String fileOid);

    /**
     * 共享文档到指定业务对象关联图关系上
     *
     * @param sourceBtmName    原类型信息
     * @param sourceBusinessOid 原业务对象Oid
     * @param btmName           目的业务类型信息
     * @param businessOid       目的书库对象Oid
     * @return BaseResult<VciFileObjectVO>
     */
    @PostMapping("/shareFilesFromBO")
    public BaseResult<VciFileObjectVO> shareFilesToBO(@RequestParam("sourceBtmName") String sourceBtmName, @RequestParam("sourceBusinessOid") String sourceBusinessOid, @RequestParam("btmName") String btmName, @RequestParam("businessOid") String businessOid);

    /**
     * 共享指定文档到文档对象里
     *
     * @param fileOids     文件oid
     * @param tobtmname    要关联的对象类型信息
     * @param toAreaOid 要关联的附件区oid信息
     * @return BaseResult<VciFileObjectVO>
     */
    @PostMapping("/shareFileFromFile")
    public BaseResult<VciFileObjectVO> shareFilesToBO(@RequestParam("fileOids") String fileOids, @RequestParam("btmName") String tobtmname, @RequestParam("businessOid") String toAreaOid);


    /**
     * 共享BO对象里的附件文档到符合的书库对象中
     *
     * @param sourceBtmName    原业务对象类型
     * @param sourceBusinessOid 原业务对象Oid
     * @param btmName           目的业务类型信息
     * @param businessOid       目的文档对象Oid
     * @return BaseResult
     */
    @PostMapping("/shareAnnexFilesToBO")
    public BaseResult<VciFileObjectVO> shareAnnexFilesToBO(@RequestParam("sourceBtmName") String sourceBtmName, @RequestParam("sourceBusinessOid") String sourceBusinessOid, @RequestParam("btmName") String btmName, @RequestParam("businessOid") String businessOid);

    /**
     * 批量共享文件到指定目标BO对象下
     *
     * @param shareDTO 共享文件DTO
     * @return BaseResult
     */
    @PostMapping(value = "/batchShareFile")
    public BaseResult<VciFileShareResultVO> batchShareFile(@RequestBody VciFileShareHasClassifyDTO shareDTO);

    /**
     * 保存文档信息
     *
     * @param fileInfos 文件信息
     * @return BaseResult
     */
    @PostMapping("/updateFileInfos")
    public BaseResult updateFileInfos(@RequestBody Collection<VciFileObjectDTO> fileInfos);

}

/*
 * Declares a Feign client for the file service's download controller. Its base URL comes from
 * vciPlatform.fileServiceUrl, defaulting to localhost:19000/fileService.
 */
package com.taltatro.file.provider;

import com.taltatro.starter.web.pagemodel.BaseResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "VciFileDownloadProvider", url = "${vciPlatform.fileServiceUrl:http://localhost:19000/fileService}", path = "vciFileDownloadController")
public interface VciFileDownloadProvider {

    /**
     * fileOid and offSet go as request parameters of a POST, with no body. The reply wraps a byte
     * array.
     */
    @PostMapping("/sectionDownloadByFileOid")
    public BaseResult<byte[]> sectionDownloadByFileOid(@RequestParam("fileOid") String fileOid, @RequestParam("offSet") long offSet);

    /*
      删除指定oid的文件。
      fileOids:支持多个（逗号隔开）
     */
    @DeleteMapping("/deleteFile")
    public BaseResult deleteFile(@RequestParam("fileOids") String fileOids);
}

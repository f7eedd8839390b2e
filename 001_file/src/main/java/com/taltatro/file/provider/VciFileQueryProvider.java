package com.taltatro.file.provider;

import com.taltatro.file.pagemodel.VciFileObjectVO;
import com.taltatro.starter.web.pagemodel.BaseResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Title: VciFileQueryProvider
 *
 * @description: 获取文档信息
 */

@FeignClient(name = "vciFileQueryProvider", url = "${vciPlatform.fileServiceUrl:http://localhost:19000/fileService}", path = "vciFileQueryController")
public interface VciFileQueryProvider {
    /**
     * 获取文档列表信息
     *
     * @param ownbizOid 业务对象oid
     * @param ownbizBtm 业务对象类型
     * @return BaseResult<VciFileObjectVO>
     */
    @GetMapping("/listFilesByOwnbiz")
    public BaseResult<VciFileObjectVO> listFilesByOwnbiz(@RequestParam("ownbizOid") String ownbizOid, @RequestParam("ownbizBtm") String ownbizBtm);

    /**
     * 获取指定分类下的文档列表信息
     *
     * @param ownbizOid     业务对象oid
     * @param ownbizBtm     业务对象类型
     * @param docClassifyId 文档分类id
     * @return BaseResult<VciFileObjectVO>
     */
    @GetMapping("/listFilesByOwnbizAndClassify")
    public BaseResult<VciFileObjectVO> listFilesByOwnbizAndClassify(@RequestParam("ownbizOid") String ownbizOid, @RequestParam("ownbizBtm") String ownbizBtm, @RequestParam("docClassifyId") String docClassifyId);

    /**
     * 根据用户参数获取指定分类下的文档列表信息
     *
     * @param ownbizOids    业务对象oid,多个以逗号隔开
     * @param ownbizBtm     业务对象类型
     * @param docClassifyId 文档分类id
     * @return BaseResult<VciFileObjectVO>
     */
    @GetMapping("/batchListFilesByOwnbizAndClassify")
    public BaseResult<VciFileObjectVO> batchListFilesByOwnbizAndClassify(@RequestParam("ownbizOids") String ownbizOids, @RequestParam("ownbizBtm") String ownbizBtm, @RequestParam("docClassifyId") String docClassifyId);

    /**
     * 获取文档信息
     *
     * @param oid 文档oid
     * @return BaseResult<VciFileObjectVO>
     */
    @GetMapping("/getFileObjectByOid")
    public BaseResult<VciFileObjectVO> getFileObjectByOid(@RequestParam("oid") String oid);

    /**
     * 获取文档信息
     *
     * @param oids 文档oid
     * @return BaseResult<VciFileObjectVO>
     */
    @GetMapping("/batchListFilesByOids")
    public BaseResult<VciFileObjectVO> batchListFilesByOids(@RequestParam("oids") String oids);

    /*
     发布文档
     oid:支持多个（逗号隔开）
     */
    @PutMapping("/releasedFileByOid")
    public BaseResult<VciFileObjectVO> releasedFile(@RequestParam("fileOids") String fileOids);

    /*
      根据文档的属性信息动态查询指定书库的文档信息
      keyInfo:
      关键字信息：
           如检索名称的关键字为：
           name:zhangsan,或者name:test*t(与sql语言的匹配用法一致，like) (模糊查询)
           name:[zhangsan,lisi,wangwu](等同于like xxx or like xxx or like xxx) （支持多个属性）
           多个属性如下：
           name:test*t,code:aaa
      docClassifyId:文档类型Id
     */
    @GetMapping("/listFileObjectByKeyInfo")
    public BaseResult<VciFileObjectVO> listFileObjectByKeyInfo(@RequestParam("keyInfo") String keyInfo, @RequestParam("docClassifyId") String docClassifyId);
    /*
      根据文档的属性信息动态查询指定书库的文档数量
     */
    @GetMapping("/countByKeyInfo")
    public BaseResult<Long> countByKeyInfo(@RequestParam("keyInfo") String keyInfo, @RequestParam("docClassifyId") String docClassifyId);


}

package com.taltatro.file.provider;

import com.taltatro.file.dto.VciFileDocClassifyDTO;
import com.taltatro.file.dto.VciFileDocClassifyDTOList;
import com.taltatro.file.pagemodel.VciFileDocClassifyVO;
import com.taltatro.starter.web.pagemodel.BaseQueryObject;
import com.taltatro.starter.web.pagemodel.BaseResult;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 文档分类 Title: VciFileDocClassifyProvider
 */
@FeignClient(name = "vciFileDocClassifyProvider", url = "${vciPlatform.fileServiceUrl:http://localhost:19000/fileService}", path = "vciFileDocClassifyController")
public interface VciFileDocClassifyProvider {


    /*
    分页查询文档分类信息
     */
    @PostMapping("/gridVciFileDocClassify")
    public BaseResult<VciFileDocClassifyVO> gridVciFileDocClassify(@RequestBody BaseQueryObject queryObject);

    /*
     根据分类ID获取文档分类信息
     */
    @GetMapping("/getFileDocClassifyById")
    public BaseResult<VciFileDocClassifyVO> getFileDocClassifyById(@RequestParam("id") String id);

    /*
     根据分类ID集获取文档分类信息
    */
    @GetMapping("/listFileDocClassifyByIds")
    public BaseResult<VciFileDocClassifyVO> listFileDocClassifyByIds(@RequestParam("ids") String ids);

    /*
      判断文档类型id是否存在
     */
    @GetMapping("/checkClassifyIdExist")
    public BaseResult checkClassifyIdExist(@RequestParam("id") String id);
    /*
      判断文档类型id集合是否存在
     */
    @GetMapping("/checkClassifyIdsExist")
    public BaseResult checkClassifyIdsExist(@RequestParam("ids") String ids);

    /**
     * 创建文档分类
     *
     * @param fileDocClassifyDTO 文档分类
     * @return BaseResult
     */
    @PostMapping("/addSaveForFegin")
    public BaseResult addFileDocClassify(@RequestBody VciFileDocClassifyDTO fileDocClassifyDTO);

    /**
     * 批量保存分类信息
     *
     * @param dtoList 文档分类列表
     * @return BaseResult
     */
    @PostMapping("/batchAddSave")
    public BaseResult batchAddClassify(@RequestBody VciFileDocClassifyDTOList dtoList);


}

// Stand-in for the platform's file service, which can't be had here: doc classify endpoints.
package com.taltatro.stub.fileservice;

import com.taltatro.file.constant.VciFileLangCodeConstant;
import com.taltatro.file.dto.VciFileDocClassifyDTO;
import com.taltatro.file.dto.VciFileDocClassifyDTOList;
import com.taltatro.file.pagemodel.VciFileDocClassifyVO;
import com.taltatro.starter.web.pagemodel.BaseQueryObject;
import com.taltatro.starter.web.pagemodel.BaseResult;
import com.taltatro.starter.web.util.BeanUtil;
import com.taltatro.starter.web.util.VciBaseUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 文档分类，对应VciFileDocClassifyProvider
 */
@RestController
@RequestMapping("/vciFileDocClassifyController")
public class VciFileDocClassifyController {
    private final FileServiceStore store;

    public VciFileDocClassifyController(FileServiceStore store) {
        this.store = store;
    }

    @PostMapping("/gridVciFileDocClassify")
    public BaseResult<VciFileDocClassifyVO> gridVciFileDocClassify(@RequestBody BaseQueryObject queryObject) {
        List<VciFileDocClassifyVO> all = new ArrayList<>(store.classifies.values());
        if (queryObject.getLimit() > 0) {
            int from = Math.min(all.size(), Math.max(0, queryObject.getPage() - 1) * queryObject.getLimit());
            all = all.subList(from, Math.min(all.size(), from + queryObject.getLimit()));
        }
        return FileServiceStore.okData(all);
    }

    @GetMapping("/getFileDocClassifyById")
    public BaseResult<VciFileDocClassifyVO> getFileDocClassifyById(@RequestParam("id") String id) {
        return FileServiceStore.ok(store.classifies.get(id));
    }

    @GetMapping("/listFileDocClassifyByIds")
    public BaseResult<VciFileDocClassifyVO> listFileDocClassifyByIds(@RequestParam("ids") String ids) {
        return FileServiceStore.okData(FileServiceStore.found(store.classifies, ids));
    }

    @GetMapping("/checkClassifyIdExist")
    public BaseResult checkClassifyIdExist(@RequestParam("id") String id) {
        return checkClassifyIdsExist(id);
    }

    /**
     * 全部存在时成功，否则不成功，data为不存在的编号
     */
    @GetMapping("/checkClassifyIdsExist")
    public BaseResult checkClassifyIdsExist(@RequestParam("ids") String ids) {
        List<String> missing = FileServiceStore.split(ids).stream().filter(id -> !store.classifies.containsKey(id)).collect(Collectors.toList());
        if (missing.isEmpty()) {
            return FileServiceStore.ok(null);
        }
        BaseResult<String> result = FileServiceStore.fail(VciFileLangCodeConstant.FILE_DOC_CLASSIFY_NOT_EXIST, missing.toArray());
        result.setData(missing);
        return result;
    }

    @PostMapping("/addSaveForFegin")
    public BaseResult<VciFileDocClassifyVO> addFileDocClassify(@RequestBody VciFileDocClassifyDTO fileDocClassifyDTO) {
        VciFileDocClassifyVO classify = new VciFileDocClassifyVO();
        BeanUtil.convert(fileDocClassifyDTO, classify);
        classify.setOid(VciBaseUtil.getPk());
        store.classifies.put(classify.getId(), classify);
        return FileServiceStore.ok(classify);
    }

    @PostMapping("/batchAddSave")
    public BaseResult<VciFileDocClassifyVO> batchAddClassify(@RequestBody VciFileDocClassifyDTOList dtoList) {
        return FileServiceStore.okData(dtoList.getDocClassifyDTOList().stream()
                .map(dto -> addFileDocClassify(dto).getObj()).collect(Collectors.toList()));
    }
}

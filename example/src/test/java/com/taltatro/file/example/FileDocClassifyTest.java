/*
 * Checks classifyIdNotExistAdd against a classification created through the provider: ids already
 * present keep their name, while missing ids are added with the given name and a fixed built-in
 * description. It then calls provider methods the client util does not wrap: existence checks,
 * lookup by a comma-separated id list, and paged listing with and without a limit.
 */
package com.taltatro.file.example;

import com.taltatro.file.clientutil.VciFileDocClassifyClientUtil;
import com.taltatro.file.dto.VciFileDocClassifyDTO;
import com.taltatro.file.pagemodel.VciFileDocClassifyVO;
import com.taltatro.file.provider.VciFileDocClassifyProvider;
import com.taltatro.starter.web.pagemodel.BaseQueryObject;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 文档分类：不存在时添加、查询名称，以及客户端工具没有封装的服务调用
 */
class FileDocClassifyTest extends FileServiceTestBase {
    @Autowired
    VciFileDocClassifyClientUtil docClassifyClientUtil;
    @Autowired
    VciFileDocClassifyProvider docClassifyProvider;

    @Test
    void addsOnlyMissingClassifiesAndLooksUpNames() {
        // newOwner serves only as a unique id, so runs do not collide with classifications left by
        // earlier runs.
        String existing = newOwner();
        String missing = newOwner();
        VciFileDocClassifyDTO dto = new VciFileDocClassifyDTO();
        dto.setId(existing);
        dto.setName("图纸");
        assertThat(docClassifyProvider.addFileDocClassify(dto).isSuccess()).isTrue();

        Map<String, String> wanted = new LinkedHashMap<>();
        wanted.put(existing, "改名的图纸");
        wanted.put(missing, "说明书");
        docClassifyClientUtil.classifyIdNotExistAdd(wanted);

        // The existing classification keeps 图纸; the new name in the map is ignored.
        assertThat(docClassifyClientUtil.selectDocClassifyNameById(existing)).isEqualTo("图纸");
        assertThat(serverClientUtil.getFileDocClassifyName(missing)).isEqualTo("说明书");
        assertThat(docClassifyClientUtil.selectDocClassifyVOById(missing).getDescription()).isEqualTo("系统内置的文件类型，请勿更改和删除");
        // An unknown id gives an empty name rather than null.
        assertThat(docClassifyClientUtil.selectDocClassifyNameById("unknownId")).isEmpty();

        assertThat(docClassifyProvider.checkClassifyIdExist(missing).isSuccess()).isTrue();
        assertThat(docClassifyProvider.checkClassifyIdExist("unknownId").isSuccess()).isFalse();
        // Results follow the order of the ids given, and the unknown id is dropped.
        assertThat(docClassifyProvider.listFileDocClassifyByIds(existing + "," + missing + ",unknownId").getData())
                .extracting(VciFileDocClassifyVO::getName).containsExactly("图纸", "说明书");
        BaseQueryObject query = new BaseQueryObject();
        query.setLimit(1);
        // A limit of 1 caps the page at one row; the default query includes both new ids.
        assertThat(docClassifyProvider.gridVciFileDocClassify(query).getData()).hasSize(1);
        assertThat(docClassifyProvider.gridVciFileDocClassify(new BaseQueryObject()).getData())
                .extracting(VciFileDocClassifyVO::getId).contains(existing, missing);
    }
}

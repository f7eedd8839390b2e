/*
 * Checks the query client against files uploaded through serverClientUtil. The first test queries
 * by owner, by owner and classify, in batches over several owners, and by oid. The second
 * searches, counts and checks existence by keyInfos, with or without a classify filter. Each file
 * is 2 bytes and named after its classify. Owners and keys come from newOwner, so the expected
 * results include only the records uploaded in the same test.
 */
package com.taltatro.file.example;

import com.taltatro.file.dto.VciFileObjectDTO;
import com.taltatro.file.pagemodel.VciFileObjectVO;
import com.taltatro.starter.web.exception.VciBaseException;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * 查询文件：按业务对象、文档分类、批量、主键；按关键信息查询、计数和判断存在
 */
class FileQueryTest extends FileServiceTestBase {
    private static final String BTM = FileExampleApplication.BTM_NAME;

    /**
     * keyInfos may be null or a comma-separated list of keys; the file is named after the
     * classify, so "drawing" gives drawing.txt.
     */
    private VciFileObjectVO upload(String owner, String classify, String keyInfos) throws Exception {
        VciFileObjectDTO dto = dto(owner, classify, newFile(classify + ".txt", 2).toString());
        dto.setKeyInfos(keyInfos);
        return serverClientUtil.uploadFile(dto).getObj();
    }

    @Test
    void queriesByOwnerClassifyAndOid() throws Exception {
        String first = newOwner();
        String second = newOwner();
        VciFileObjectVO a = upload(first, "drawing", null);
        VciFileObjectVO b = upload(first, "manual", null);
        VciFileObjectVO c = upload(second, "drawing", null);

        // containsExactly requires the results in upload order, a before b.
        assertThat(queryClientUtil.listFilesByOwnbiz(first, BTM)).extracting(VciFileObjectVO::getOid).containsExactly(a.getOid(), b.getOid());
        assertThat(queryClientUtil.listFilesByOwnbizAndClassify(first, BTM, "manual")).extracting(VciFileObjectVO::getOid).containsExactly(b.getOid());
        // An owner without files gives an empty list, while a null owner throws.
        assertThat(queryClientUtil.listFilesByOwnbiz(newOwner(), BTM)).isEmpty();
        assertThatThrownBy(() -> queryClientUtil.listFilesByOwnbiz(null, BTM)).isInstanceOf(VciBaseException.class);

        List<String> owners = Arrays.asList(first, second, newOwner());
        // The batch spans three owners, one of them with no files, and returns the drawing files
        // of the other two.
        assertThat(queryClientUtil.batchListFilesByOwnbizAndClassify(owners, BTM, "drawing"))
                .extracting(VciFileObjectVO::getOid).containsExactlyInAnyOrder(a.getOid(), c.getOid());
        // An empty classify means no classify filter. The map has keys only for owners that have
        // files, so the third owner is absent and first maps to both of its records.
        Map<String, List<VciFileObjectVO>> grouped = queryClientUtil.batchListFilesByOwnbizAndClassifyMap(owners, BTM, "");
        assertThat(grouped).containsOnlyKeys(first, second);
        assertThat(grouped.get(first)).hasSize(2);

        assertThat(queryClientUtil.getFileObjectByOid(c.getOid()).getOwnbizOid()).isEqualTo(second);
        // A single lookup of an unknown oid gives null, whereas the batch lookup throws for a list
        // holding an unknown oid.
        assertThat(queryClientUtil.getFileObjectByOid("missingOid")).isNull();
        assertThat(queryClientUtil.batchListFilesByOids(Arrays.asList(a.getOid(), c.getOid()))).hasSize(2);
        assertThatThrownBy(() -> queryClientUtil.batchListFilesByOids(Arrays.asList("missingOid"))).isInstanceOf(VciBaseException.class);
    }

    @Test
    void searchesCountsAndChecksByKeyInfos() throws Exception {
        String key = newOwner();
        String other = newOwner();
        // plan carries both keys as "key,other" and spec carries only key. The matches below show
        // that each comma-separated key is matched on its own.
        VciFileObjectVO plan = upload(newOwner(), "plan", key + "," + other);
        VciFileObjectVO spec = upload(newOwner(), "spec", key);

        // Both files match key, in upload order, and the classify argument narrows the match to
        // spec alone.
        assertThat(queryClientUtil.getFileObjectByKeyInfo(key)).extracting(VciFileObjectVO::getOid).containsExactly(plan.getOid(), spec.getOid());
        assertThat(queryClientUtil.getFileObjectByKeyInfo(key, "spec")).extracting(VciFileObjectVO::getOid).containsExactly(spec.getOid());
        assertThat(queryClientUtil.listFileObjectByKeyInfo(Arrays.asList(other))).extracting(VciFileObjectVO::getOid).containsExactly(plan.getOid());
        assertThat(queryClientUtil.countByKeyInfos(Arrays.asList(key))).isEqualTo(2);
        // other matches only plan, and unknownKey adds nothing, so the count restricted to plan is
        // 1.
        assertThat(queryClientUtil.countByKeyInfos(Arrays.asList(other, "unknownKey"), "plan")).isEqualTo(1);
        assertThat(queryClientUtil.checkExistByKeyInfos(Arrays.asList(other))).isTrue();
        // other appears only on plan, so the check restricted to spec is false.
        assertThat(queryClientUtil.checkExistByKeyInfos(Arrays.asList(other), "spec")).isFalse();
        // A null key list is rejected with VciBaseException rather than counting zero.
        assertThatThrownBy(() -> queryClientUtil.countByKeyInfos(null)).isInstanceOf(VciBaseException.class);
    }
}

/*
 * Uploads four files under a new owner, each with its own classification, then removes them by id,
 * by owner plus classification, by object list and by id list, checking the listing after the
 * steps. A second owner covers deleting by owner, including that repeating it on an owner with no
 * files still reports deleteSuccess.
 */
package com.taltatro.file.example;

import com.taltatro.file.pagemodel.VciFileObjectVO;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 删除：按主键、按业务对象、按业务对象和文档分类、批量
 */
class FileDeleteTest extends FileServiceTestBase {
    private static final String BTM = FileExampleApplication.BTM_NAME;

    /**
     * Uploads a newly created file named after its classification and returns the stored object.
     */
    private VciFileObjectVO upload(String owner, String classify) throws Exception {
        return serverClientUtil.uploadFile(dto(owner, classify, newFile(classify + ".txt", 1).toString())).getObj();
    }

    @Test
    void deletesByOidOwnerClassifyAndBatch() throws Exception {
        String owner = newOwner();
        VciFileObjectVO a = upload(owner, "a");
        VciFileObjectVO b = upload(owner, "b");
        VciFileObjectVO c = upload(owner, "c");
        VciFileObjectVO d = upload(owner, "d");

        assertThat(serverClientUtil.deleteFileByOid(a.getOid()).isSuccess()).isTrue();
        assertThat(queryClientUtil.getFileObjectByOid(a.getOid())).isNull();
        serverClientUtil.deleteFileByOwnbizAndClassify(owner, BTM, "b");
        // The listing keeps upload order, leaving c then d once a and b are gone.
        assertThat(queryClientUtil.listFilesByOwnbiz(owner, BTM)).extracting(VciFileObjectVO::getOid).containsExactly(c.getOid(), d.getOid());
        serverClientUtil.batchDeleteFiles(Collections.singletonList(c));
        serverClientUtil.batchDeleteFilesByOids(Arrays.asList(d.getOid()));
        assertThat(queryClientUtil.listFilesByOwnbiz(owner, BTM)).isEmpty();

        String other = newOwner();
        upload(other, "a");
        upload(other, "b");
        assertThat(serverClientUtil.deleteFileByOwnbiz(other, BTM).isSuccess()).isTrue();
        assertThat(queryClientUtil.listFilesByOwnbiz(other, BTM)).isEmpty();
        // Deleting again with nothing left still succeeds with the same message.
        assertThat(serverClientUtil.deleteFileByOwnbiz(other, BTM).getMsg()).isEqualTo("deleteSuccess");
    }
}

/*
 * Covers sharing files to other business objects, releasing them and editing their stored details
 * through serverClientUtil, and reads results back with queryClientUtil. Every file is a 6-byte
 * doc upload, so the sizes after sharing or updating can be checked against 6. The share tests
 * cover sharing by source owner, by file oid, as annex and in batches, including failure and empty
 * input. The release test follows lcStatus from FileInit to FileRelease, and the update test
 * checks that name and keyInfos change while the size stays.
 */
package com.taltatro.file.example;

import com.taltatro.file.dto.VciFileObjectDTO;
import com.taltatro.file.dto.VciFileShareDTO;
import com.taltatro.file.pagemodel.VciFileObjectVO;
import com.taltatro.file.pagemodel.VciFileShareResultVO;
import com.taltatro.starter.web.exception.VciBaseException;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * 分享、生效和修改文件信息
 */
class FileShareReleaseUpdateTest extends FileServiceTestBase {
    private static final String BTM = FileExampleApplication.BTM_NAME;

    private VciFileObjectVO upload(String owner, String name) throws Exception {
        return serverClientUtil.uploadFile(dto(owner, "doc", newFile(name, 6).toString())).getObj();
    }

    /**
     * All files of an owner under the example's BTM, with no classify filter.
     */
    private List<VciFileObjectVO> files(String owner) {
        return queryClientUtil.listFilesByOwnbiz(owner, BTM);
    }

    @Test
    void sharesFilesToOtherBusinessObjects() throws Exception {
        String source = newOwner();
        VciFileObjectVO file = upload(source, "shared.txt");

        String target = newOwner();
        serverClientUtil.shareFilesToBO(BTM, source, BTM, target);
        // Sharing by source owner creates a record on the target with lcStatus FileLinked, and
        // downloading that record yields the same 6 bytes.
        VciFileObjectVO linked = files(target).get(0);
        assertThat(linked.getLcStatus()).isEqualTo("FileLinked");
        assertThat(Files.size(Paths.get(serverClientUtil.downloadByFileOid(linked.getOid())))).isEqualTo(6);

        String byOid = newOwner();
        // Sharing one file by oid gives a record named shared, the file name without .txt, and the
        // annex share gives the target one record.
        serverClientUtil.shareFilesToBO(file.getOid(), BTM, byOid);
        String annex = newOwner();
        serverClientUtil.shareAnnexFilesToBO(BTM, source, BTM, annex);
        assertThat(files(byOid)).extracting(VciFileObjectVO::getName).containsExactly("shared");
        assertThat(files(annex)).hasSize(1);
        // A blank target owner " " is rejected with a message that contains 业务数据主键.
        assertThatThrownBy(() -> serverClientUtil.shareFilesToBO(file.getOid(), BTM, " ")).hasMessageContaining("业务数据主键");
    }

    @Test
    void batchSharesWithSourceInResults() throws Exception {
        String source = newOwner();
        VciFileObjectVO file = upload(source, "batch.txt");
        VciFileShareDTO share = new VciFileShareDTO();
        share.setSourceFileOid(file.getOid());
        share.setTargetOwnbizOid(newOwner());
        share.setTargetBtmName(BTM);

        // The second argument becomes the classify of the new record ("sharedDoc"), and each
        // result links back to the source file oid and source owner.
        List<VciFileShareResultVO> results = serverClientUtil.batchShareFile(Collections.singletonList(share), "sharedDoc");
        assertThat(results).hasSize(1);
        assertThat(results.get(0).getSourceFileOid()).isEqualTo(file.getOid());
        assertThat(results.get(0).getSourceOwnbizOid()).isEqualTo(source);
        assertThat(files(share.getTargetOwnbizOid())).extracting(VciFileObjectVO::getFileDocClassify).containsExactly("sharedDoc");

        share.setSourceFileOid("missingOid");
        // A missing source oid fails with the key and the oid, as in "fileNotExistCannotShared
        // [missingOid]", even with a null classify.
        assertThatThrownBy(() -> serverClientUtil.batchShareFile(Collections.singletonList(share), null))
                .isInstanceOf(VciBaseException.class).hasMessage("fileNotExistCannotShared [missingOid]");
        // An empty share list returns null, not an empty list.
        assertThat(serverClientUtil.batchShareFile(Collections.emptyList(), null)).isNull();
    }

    @Test
    void releasesFiles() throws Exception {
        String owner = newOwner();
        VciFileObjectVO one = upload(owner, "one.txt");
        VciFileObjectVO two = upload(owner, "two.txt");
        VciFileObjectVO three = upload(owner, "three.txt");

        // Releasing one DTO moves only that file from FileInit to FileRelease, and its siblings
        // stay FileInit.
        serverClientUtil.releasedFile(serverClientUtil.fileObjectVO2DTO(one));
        assertThat(queryClientUtil.getFileObjectByOid(one.getOid()).getLcStatus()).isEqualTo("FileRelease");
        assertThat(queryClientUtil.getFileObjectByOid(two.getOid()).getLcStatus()).isEqualTo("FileInit");
        // The list overload releases the other two, after which every file of the owner is
        // FileRelease.
        serverClientUtil.releasedFile(Arrays.asList(serverClientUtil.fileObjectVO2DTO(two), serverClientUtil.fileObjectVO2DTO(three)));
        assertThat(files(owner)).extracting(VciFileObjectVO::getLcStatus).containsOnly("FileRelease");
        // An empty release list throws instead of doing nothing.
        assertThatThrownBy(() -> serverClientUtil.releasedFile(Collections.<VciFileObjectDTO>emptyList())).isInstanceOf(VciBaseException.class);
    }

    @Test
    void updatesFileInfos() throws Exception {
        VciFileObjectVO file = upload(newOwner(), "before.txt");
        // The DTO for update is edited in name and keyInfos only, and the size read back is still
        // 6.
        VciFileObjectDTO update = serverClientUtil.fileObjectVO2DTOForUpdate(file);
        update.setName("after");
        update.setKeyInfos("contract-7");

        serverClientUtil.updateFileInfos(Collections.singletonList(update));
        VciFileObjectVO read = queryClientUtil.getFileObjectByOid(file.getOid());
        assertThat(read.getName()).isEqualTo("after");
        assertThat(read.getKeyInfos()).isEqualTo("contract-7");
        assertThat(read.getFileSize()).isEqualTo(6);
    }
}

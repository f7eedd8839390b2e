/*
 * Exercises the download side of serverClientUtil against the file service that
 * FileServiceTestBase starts. Each test first uploads small random files under a fresh owner
 * through the upload helper, so every record has the BTM FileExampleApplication.BTM_NAME. It then
 * downloads them by file oid, by owner, or by owner and classify, into a folder, a zip or an
 * output stream. The checks cover the resulting paths, the zip entry names and the byte counts.
 */
package com.taltatro.file.example;

import com.taltatro.file.pagemodel.VciFileObjectVO;
import com.taltatro.starter.web.exception.VciBaseException;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

/**
 * 下载：到文件夹、到压缩包、到输出流，按业务对象下载
 */
class FileDownloadTest extends FileServiceTestBase {

    /**
     * Writes a random file of size bytes named name with newFile, uploads it for owner and
     * classify, and returns the stored record taken from the result's obj.
     */
    private VciFileObjectVO upload(String owner, String classify, String name, int size) throws Exception {
        return serverClientUtil.uploadFile(dto(owner, classify, newFile(name, size).toString())).getObj();
    }

    /**
     * Turns each zip entry into "name:size" and sorts the list, so containsExactly does not depend
     * on the order the zip was written in; a 3-byte entry report.pdf becomes "report.pdf:3". The
     * try block closes the zip before the list is returned.
     */
    private static List<String> entries(String zip) throws Exception {
        try (ZipFile zipFile = new ZipFile(zip)) {
            return zipFile.stream().map(e -> e.getName() + ":" + e.getSize()).sorted().collect(Collectors.toList());
        }
    }

    @Test
    void downloadsByOidsToFolder() throws Exception {
        String owner = newOwner();
        VciFileObjectVO one = upload(owner, "doc", "one.txt", 3);
        VciFileObjectVO two = upload(owner, "doc", "two.txt", 4);
        String folder = Files.createTempDirectory(WORK, "down").toString();

        // The folder download puts each file in a subfolder named by its oid and keeps the
        // original file name, as in folder/<oid>/one.txt, and returns the paths keyed by oid.
        Map<String, String> paths = serverClientUtil.downloadByFileOids(folder, Arrays.asList(one.getOid(), two.getOid()));
        assertThat(paths.get(one.getOid())).isEqualTo(Paths.get(folder, one.getOid(), "one.txt").toString());
        assertThat(Files.size(Paths.get(paths.get(two.getOid())))).isEqualTo(4);
        // The overload without a folder still returns a local path, and the size of 3 bytes shows
        // the content arrived.
        assertThat(Files.size(Paths.get(serverClientUtil.downloadByFileOid(one.getOid())))).isEqualTo(3);

        // An unknown oid raises VciBaseException instead of giving a null path.
        assertThatThrownBy(() -> serverClientUtil.downloadByFileOid(folder, "unknownOid")).isInstanceOf(VciBaseException.class);
    }

    @Test
    void downloadsIntoZip() throws Exception {
        String owner = newOwner();
        VciFileObjectVO one = upload(owner, "doc", "report.pdf", 3);
        VciFileObjectVO two = upload(owner, "doc", "two.txt", 4);

        // A zip of a single file is named after the file without its extension (report.pdf gives
        // report.zip) and holds the entry at its root, with no oid folder.
        String zip = serverClientUtil.downloadToZipByFileOid(one.getOid());
        assertThat(zip).endsWith("report.zip");
        assertThat(entries(zip)).containsExactly("report.pdf:3");
        // With several oids, each entry sits under its oid folder, matching the folder layout of
        // downloadByFileOids.
        assertThat(entries(serverClientUtil.downloadToZipByFileOids(Arrays.asList(one.getOid(), two.getOid()))))
                .containsExactlyInAnyOrder(one.getOid() + "/report.pdf:3", two.getOid() + "/two.txt:4");
    }

    @Test
    void downloadsIntoOutputStreamAndEndsOnEmptyFile() throws Exception {
        String owner = newOwner();
        // 2 * 1024 * 1024 = 2,097,152 bytes, a far larger payload than the small files in the
        // other cases.
        Path file = newFile("two-blocks.bin", 2 * 1024 * 1024);
        VciFileObjectVO big = serverClientUtil.uploadFile(dto(owner, "doc", file.toString())).getObj();
        VciFileObjectVO empty = upload(owner, "doc", "empty.txt", 0);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The preemptive timeout fails the test after 30 s instead of blocking the suite if the
        // stream copy never returns.
        assertTimeoutPreemptively(Duration.ofSeconds(30), () -> serverClientUtil.downloadToIOByFileOid(out, big.getOid(), false));
        assertThat(out.toByteArray()).isEqualTo(Files.readAllBytes(file));
        out.reset();
        // A 0-byte file must end the copy with nothing written, within the same limit.
        assertTimeoutPreemptively(Duration.ofSeconds(30), () -> serverClientUtil.downloadToIOByFileOid(out, empty.getOid()));
        assertThat(out.size()).isZero();
        // An unknown oid fails with a message that starts with the downloadFail key.
        assertThatThrownBy(() -> serverClientUtil.downloadToIOByFileOid(out, "unknownOid")).hasMessageStartingWith("downloadFail");
    }

    @Test
    void downloadsFilesOfBusinessObject() throws Exception {
        String owner = newOwner();
        VciFileObjectVO a = upload(owner, "classA", "a.txt", 1);
        VciFileObjectVO b = upload(owner, "classB", "b.txt", 2);
        String btm = FileExampleApplication.BTM_NAME;

        // Downloading by owner with no classify returns files of every classify, keyed by oid.
        assertThat(serverClientUtil.downloadByOwnbiz(owner, btm)).containsOnlyKeys(a.getOid(), b.getOid());
        Map<String, String> classA = serverClientUtil.downloadByOwnbizAndClassify(owner, btm, "classA");
        assertThat(classA).containsOnlyKeys(a.getOid());
        assertThat(Files.size(Paths.get(classA.get(a.getOid())))).isEqualTo(1);
        // Zips by owner put the entries at the root under their original names, without oid
        // folders.
        assertThat(entries(serverClientUtil.downloadToZipByOwnbiz(owner, btm))).containsExactly("a.txt:1", "b.txt:2");
        assertThat(entries(serverClientUtil.downloadToZipByOwnbizAndClassify(owner, btm, "classB"))).containsExactly("b.txt:2");

        // An owner with no files throws with the fileInfoNotExist key instead of returning an
        // empty map.
        assertThatThrownBy(() -> serverClientUtil.downloadByOwnbiz(newOwner(), btm)).hasMessageStartingWith("fileInfoNotExist");

        // The same name is uploaded twice for one owner. The sizes of 1 and 2 bytes, read back
        // through the oid keys, show that neither download overwrote the other.
        String twice = newOwner();
        VciFileObjectVO first = upload(twice, "doc", "same.txt", 1);
        VciFileObjectVO second = upload(twice, "doc", "same.txt", 2);
        Map<String, String> both = serverClientUtil.downloadByOwnbiz(twice, btm);
        assertThat(Files.size(Paths.get(both.get(first.getOid())))).isEqualTo(1);
        assertThat(Files.size(Paths.get(both.get(second.getOid())))).isEqualTo(2);
    }
}

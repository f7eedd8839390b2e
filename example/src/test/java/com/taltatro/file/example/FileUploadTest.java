/*
 * Covers the upload paths of serverClientUtil: a single file by absolute or relative path, a
 * batch, every file of a folder tree, the entries of a zip, and an InputStream. Most cases
 * download the result again and compare bytes or sizes with the source. Blank fields, missing
 * files, a file given as a folder and a non-zip file each give the expected error key. Sources are
 * written by newFile under WORK, and zipUtil builds the zip.
 */
package com.taltatro.file.example;

import com.taltatro.file.dto.VciFileObjectDTO;
import com.taltatro.file.pagemodel.VciFileObjectVO;
import com.taltatro.file.util.VciZipUtil;
import com.taltatro.starter.web.exception.VciBaseException;
import com.taltatro.starter.web.pagemodel.BaseResult;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

/**
 * 上传：单个文件、批量、文件夹、压缩包、文件流
 */
class FileUploadTest extends FileServiceTestBase {
    @Autowired
    VciZipUtil zipUtil;

    /**
     * Downloads the file to a local path and returns its bytes, for byte-for-byte comparisons.
     */
    private byte[] download(String fileOid) throws Exception {
        return Files.readAllBytes(Paths.get(serverClientUtil.downloadByFileOid(fileOid)));
    }

    @Test
    void uploadsFileOfSeveralBlocksByteForByte() throws Exception {
        // 2 * 1024 * 1024 + 123 = 2,097,275 bytes, a large file whose size is not a round number.
        Path file = newFile("big.bin", 2 * 1024 * 1024 + 123);
        BaseResult<VciFileObjectVO> result = serverClientUtil.uploadFile(dto(newOwner(), "doc", file.toString()));

        assertThat(result.isSuccess()).isTrue();
        VciFileObjectVO uploaded = result.getObj();
        // big.bin is split at the dot into the name big and the extension bin.
        assertThat(uploaded.getName()).isEqualTo("big");
        assertThat(uploaded.getFileExtension()).isEqualTo("bin");
        assertThat(uploaded.getFileSize()).isEqualTo(Files.size(file));
        assertThat(download(uploaded.getOid())).isEqualTo(Files.readAllBytes(file));
    }

    @Test
    void uploadsFromRelativePath() throws Exception {
        Path file = newFile("relative.txt", 10);
        // The path is made relative to the working directory, so the upload must resolve it from
        // there to find the 10 bytes.
        String relative = Paths.get("").toAbsolutePath().relativize(file).toString();
        BaseResult<VciFileObjectVO> result = serverClientUtil.uploadFile(dto(newOwner(), "doc", relative));
        assertThat(result.getObj().getFileSize()).isEqualTo(10);
    }

    @Test
    void rejectsBlankFieldsAndMissingFile() {
        // A blank owner or a null classify is rejected, with the field named in the message,
        // before any file is looked up.
        assertThatThrownBy(() -> serverClientUtil.uploadFile(dto(" ", "doc", "a.txt"))).hasMessageContaining("业务数据主键");
        assertThatThrownBy(() -> serverClientUtil.uploadFile(dto(newOwner(), null, "a.txt"))).hasMessageContaining("文档类型编号");
        // A missing file fails with the key and only the file name, as in "fileNotFound
        // [missing.txt]", not the full path; the batch call reports the same message.
        assertThatThrownBy(() -> serverClientUtil.uploadFile(dto(newOwner(), "doc", WORK.resolve("missing.txt").toString())))
                .isInstanceOf(VciBaseException.class).hasMessage("fileNotFound [missing.txt]");
        assertThatThrownBy(() -> serverClientUtil.batchUploadFiles(Arrays.asList(dto(newOwner(), "doc", WORK.resolve("missing.txt").toString()))))
                .hasMessage("fileNotFound [missing.txt]");
    }

    @Test
    void batchUploads() throws Exception {
        String owner = newOwner();
        Path one = newFile("one.txt", 1);
        Path two = newFile("two.txt", 2);
        // The batch result is keyed by each DTO's source path string.
        Map<String, VciFileObjectVO> result = serverClientUtil.batchUploadFiles(Arrays.asList(dto(owner, "doc", one.toString()), dto(owner, "doc", two.toString())));
        assertThat(result.get(one.toString()).getName()).isEqualTo("one");
        assertThat(result.get(two.toString()).getFileSize()).isEqualTo(2);
        assertThat(queryClientUtil.listFilesByOwnbiz(owner, FileExampleApplication.BTM_NAME)).hasSize(2);
    }

    @Test
    void uploadsEveryFileOfFolder() throws Exception {
        // The tree is a.txt (1 byte), a.dat (2), sub/b.dat (3), sub/a.txt (4) and README (5).
        // README has no dot, so it is stored with an empty extension and prints as "README.:5".
        Path folder = newFile("a.txt", 1).getParent();
        Files.createDirectories(folder.resolve("sub"));
        Files.write(folder.resolve("sub/b.dat"), new byte[3]);
        Files.write(folder.resolve("a.dat"), new byte[2]);
        Files.write(folder.resolve("sub/a.txt"), new byte[4]);
        Files.write(folder.resolve("README"), new byte[5]);
        VciFileObjectDTO dto = dto(newOwner(), "doc", null);
        dto.setDirPath(folder.toString());

        Map<String, VciFileObjectVO> result = serverClientUtil.uploadFileForFolder(dto);
        assertThat(result.values()).extracting(vo -> vo.getName() + "." + vo.getFileExtension() + ":" + vo.getFileSize())
                .containsExactlyInAnyOrder("a.txt:1", "b.dat:3", "a.dat:2", "a.txt:4", "README.:5");
        // Results are keyed by absolute path, which tells the two a.txt files apart; the nested
        // one downloads as 4 bytes.
        assertThat(download(result.get(folder.resolve("sub/a.txt").toString()).getOid())).hasSize(4);

        dto.setDirPath(folder.resolve("a.txt").toString());
        // Giving a file as dirPath fails with the isNotFolder key and the file name.
        assertThatThrownBy(() -> serverClientUtil.uploadFileForFolder(dto)).hasMessage("isNotFolder [a.txt]");
    }

    @Test
    void uploadsFilesOfZip() throws Exception {
        // The zip holds x.txt (5 bytes), in/y.txt (7) and 清单.txt (2). The records keep only the
        // base names, so the folder and extension are dropped and the non-ASCII name survives.
        Path folder = newFile("x.txt", 5).getParent();
        Files.createDirectories(folder.resolve("in"));
        Files.write(folder.resolve("in/y.txt"), new byte[7]);
        Files.write(folder.resolve("清单.txt"), new byte[2]);
        String zip = Files.createTempDirectory(WORK, "zip").resolve("files.zip").toString();
        zipUtil.folderToZipFile(folder.toString(), zip);
        String owner = newOwner();

        BaseResult<VciFileObjectVO> result = serverClientUtil.uploadFileByZip(zip, dto(owner, "doc", null));
        assertThat(result.isSuccess()).isTrue();
        assertThat(queryClientUtil.listFilesByOwnbiz(owner, FileExampleApplication.BTM_NAME))
                .extracting(vo -> vo.getName() + ":" + vo.getFileSize()).containsExactlyInAnyOrder("x:5", "y:7", "清单:2");
        // Afterwards the zip's folder holds only files.zip, so the upload leaves no extracted
        // files next to it.
        assertThat(new File(zip).getParentFile().list()).containsExactly("files.zip");

        // A plain text file is not a zip and fails with zipFileError, while the File overload on a
        // missing path fails with fileNotFound.
        assertThatThrownBy(() -> serverClientUtil.uploadFileByZip(folder.resolve("x.txt").toString(), dto(owner, "doc", null)))
                .hasMessage("zipFileError");
        assertThatThrownBy(() -> serverClientUtil.uploadFileByZip(new File(zip + ".missing"), dto(owner, "doc", null)))
                .hasMessageStartingWith("fileNotFound");
    }

    @Test
    void uploadsFromStream() throws Exception {
        // 1024 * 1024 + 5 = 1,048,581 bytes of random data, seeded with 5 so the content is fixed.
        byte[] bytes = new byte[1024 * 1024 + 5];
        new Random(5).nextBytes(bytes);
        VciFileObjectDTO dto = dto(newOwner(), "doc", null);
        dto.setName("stream");
        dto.setFileExtension("bin");

        // available() covers only the first part and a read stops at its end
        InputStream stream = new SequenceInputStream(new ByteArrayInputStream(bytes, 0, 1000), new ByteArrayInputStream(bytes, 1000, bytes.length - 1000));
        BaseResult<VciFileObjectVO> result = serverClientUtil.uploadFile(stream, dto);
        // The stored size must be the full 1,048,581 bytes and not the 1000 of the first part.
        assertThat(result.getObj().getFileSize()).isEqualTo(bytes.length);
        assertThat(download(result.getObj().getOid())).isEqualTo(bytes);
    }
}

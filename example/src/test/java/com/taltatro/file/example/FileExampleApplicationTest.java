/*
 * Runs FileExampleApplication.run on a generated 2000-byte report.pdf and reads the captured
 * console output. It checks the printed uploaded record and the listing line, then opens the zip
 * whose path was printed and compares its single entry byte for byte with the source. A second
 * test checks where multipart uploads are staged.
 */
package com.taltatro.file.example;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

import javax.servlet.MultipartConfigElement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 示例应用：上传命令行给出的文件，列出并下载为压缩包
 */
@ExtendWith(OutputCaptureExtension.class)
class FileExampleApplicationTest extends FileServiceTestBase {
    @Autowired
    FileExampleApplication application;
    @Autowired
    MultipartConfigElement multipartConfigElement;

    @Test
    void uploadsListsAndZipsTheGivenFile(CapturedOutput output) throws Exception {
        Path file = newFile("report.pdf", 2000);
        application.run(file.toString());

        // The record text shows the upload split report.pdf into the name report and the extension
        // pdf, and the listing shows 2000 bytes with the status FileInit.
        assertThat(output).contains("uploaded: VciFileObjectVO{id='report', name='report', fileExtension='pdf'")
                .contains("report.pdf 2000 bytes FileInit 示例附件");
        // The zip path is the first run of non-space characters after "zip: " in standard output.
        Matcher zip = Pattern.compile("zip: (\\S+)").matcher(output.getOut());
        assertThat(zip.find()).isTrue();
        try (ZipFile zipFile = new ZipFile(zip.group(1))) {
            assertThat(Collections.list(zipFile.entries())).extracting(e -> e.getName()).containsExactly("report.pdf");
            assertThat(zipFile.getInputStream(zipFile.getEntry("report.pdf")).readAllBytes()).isEqualTo(Files.readAllBytes(file));
        }
    }

    @Test
    void stagesMultipartUploadsInProjectFolder() {
        // Multipart uploads are staged in uploadTempNotDel under the working directory, and that
        // folder must already exist once the context is up.
        File location = new File(System.getProperty("user.dir"), "uploadTempNotDel");
        assertThat(multipartConfigElement.getLocation()).isEqualTo(location.getPath());
        assertThat(location).isDirectory();
    }
}

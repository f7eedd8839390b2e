/*
 * Checks that the upload and download status enums match values ignoring case, with forValue
 * answering null and the text/value conversions answering an empty string for null or unknown
 * input.
 */
package com.taltatro.file.integration.enumpck;

import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * 上传、下载结果枚举的查找
 */
class VciFileStatusEnumTest {

    @Test
    void looksUpIgnoringCaseAndAnswersEmptyOrNullWhenNothingMatches() {
        assertThat(VciFileUploadStatusEnum.forValue("FILE_EXIST")).isEqualTo(VciFileUploadStatusEnum.FILE_EXIST);
        assertThat(VciFileUploadStatusEnum.forValue("unknown")).isNull();
        assertThat(VciFileUploadStatusEnum.getTextByValue("upload_from_break_success")).isEqualTo("断点续传上传成功");
        assertThat(VciFileUploadStatusEnum.getValueByText(null)).isEmpty();

        // Mixed case still resolves to DOWNLOAD_NEW_SUCCESS.
        assertThat(VciFileDownloadStatusEnum.forValue("Download_New_Success")).isEqualTo(VciFileDownloadStatusEnum.DOWNLOAD_NEW_SUCCESS);
        assertThat(VciFileDownloadStatusEnum.forValue(null)).isNull();
        assertThat(VciFileDownloadStatusEnum.getValueByText("文件不存在")).isEqualTo("remote_file_not_exist");
        assertThat(VciFileDownloadStatusEnum.getTextByValue("other")).isEmpty();
    }
}

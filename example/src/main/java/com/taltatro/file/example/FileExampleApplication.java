/*
 * Runs as a non-web Spring Boot command built on three injected client utilities. One generated
 * owner id and the fixed business type tie the upload, the listing and the zip call together, so
 * all three use the same pair. With no argument it prints usage and stops before touching the
 * service.
 */
package com.taltatro.file.example;

import com.taltatro.file.clientutil.VciFileDocClassifyClientUtil;
import com.taltatro.file.clientutil.VciFileQueryClientUtil;
import com.taltatro.file.clientutil.VciFileServerClientUtil;
import com.taltatro.file.dto.VciFileObjectDTO;
import com.taltatro.file.pagemodel.VciFileObjectVO;
import com.taltatro.starter.web.util.VciBaseUtil;

import java.util.Collections;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * 示例应用：扫描com.taltatro.file的组件并启用文件服务的Feign客户端。
 * 命令行给出一个文件时，确保其文档分类存在，将其上传到一个新的业务对象下，列出该业务对象的文件，
 * 再将它们下载到一个压缩包中。文件服务的地址由vciPlatform.fileServiceUrl设置。
 */
@SpringBootApplication(scanBasePackages = "com.taltatro.file")
@EnableFeignClients(basePackages = "com.taltatro.file")
public class FileExampleApplication implements CommandLineRunner {
    /**
     * 示例使用的业务类型和文档分类
     */
    public static final String BTM_NAME = "exampleDocument";
    /**
     * Classification id ensured at start and set on every upload.
     */
    public static final String CLASSIFY_ID = "exampleAttachment";

    @Autowired
    private VciFileDocClassifyClientUtil docClassifyClientUtil;
    @Autowired
    private VciFileServerClientUtil serverClientUtil;
    @Autowired
    private VciFileQueryClientUtil queryClientUtil;

    public static void main(String[] args) {
        // WebApplicationType.NONE starts no web server; run gets the command-line arguments once
        // the context is ready.
        new SpringApplicationBuilder(FileExampleApplication.class).web(WebApplicationType.NONE).run(args);
    }

    @Override
    public void run(String... args) {
        // Only args[0] is used; further arguments are ignored.
        if (args.length == 0) {
            System.out.println("usage: file-example <file to upload>");
            return;
        }
        // Adds the classification named 示例附件 only when its id is absent, so repeated runs keep an
        // existing one unchanged.
        docClassifyClientUtil.classifyIdNotExistAdd(Collections.singletonMap(CLASSIFY_ID, "示例附件"));
        // A new key each run, so the listing and zip cover only this run's upload.
        String ownbizOid = VciBaseUtil.getPk();
        VciFileObjectDTO fileObjectDTO = new VciFileObjectDTO();
        fileObjectDTO.setOwnbizOid(ownbizOid);
        fileObjectDTO.setOwnBtmname(BTM_NAME);
        fileObjectDTO.setFileDocClassify(CLASSIFY_ID);
        fileObjectDTO.setSourceFilePath(args[0]);
        // getObj holds the file object the service returned for the upload.
        System.out.println("uploaded: " + serverClientUtil.uploadFile(fileObjectDTO).getObj());
        for (VciFileObjectVO file : queryClientUtil.listFilesByOwnbiz(ownbizOid, BTM_NAME)) {
            System.out.println("listed: " + file.getOid() + " " + file.getName() + "." + file.getFileExtension()
                    + " " + file.getFileSize() + " bytes " + file.getLcStatus() + " " + file.getFileDocClassifyName());
        }
        // Prints what the zip download returns for this owner and business type.
        System.out.println("zip: " + serverClientUtil.downloadToZipByOwnbiz(ownbizOid, BTM_NAME));
    }
}

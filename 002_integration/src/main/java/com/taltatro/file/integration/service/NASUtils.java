/*
 * Copies single files between local disk and an SMB share through jcifs, authenticating each call
 * with NTLM credentials built from the given user name and password. No connection is kept:
 * smbGet, smbPut and delete each open their own SmbFile from the URL. smbGet can remove the remote
 * source after a successful copy, and delete does nothing unless the deleteRemoteFile flag is set,
 * so that flag gates every remote deletion. Failures during a transfer or delete are rethrown as
 * IOException with the original cause.
 */
package com.taltatro.file.integration.service;

import com.taltatro.starter.web.util.LocalFileUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jcifs.Config;
import jcifs.smb.NtlmPasswordAuthentication;
import jcifs.smb.SmbFile;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 名称：smb/nas 共享文件夹的访问连接工具类 <br>
 */
public class NASUtils {


    /**
     * 下载后是否删除远程文件
     */
    private boolean deleteRemoteFile = false;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 描述：从NAS上复制文件到本地<br>
     **/
    public void smbGet(String remoteUrl, String localDir, String username, String password) throws IOException {
        LocalFileUtil.alertNotNull(remoteUrl, "远程文件", localDir, "本地文件");
        if (logger.isDebugEnabled()) {
            logger.debug("下载文件,remoteUrl=={},localDir=={},username=={}", remoteUrl, localDir, username);
        }
        // startDate is set only when debug logging is on; the elapsed-time lines below run under
        // the same check, which keeps them from unboxing a null value.
        Long startDate = null;
        if (logger.isDebugEnabled()) {
            startDate = System.currentTimeMillis();
        }
        OutputStream out = null;
        // Config is the process-wide jcifs setting store, so disabling DFS here applies to every
        // jcifs connection in the JVM, not only this one.
        Config.setProperty("jcifs.smb.client.dfs.disabled", "true");
        // A blank user name or password is passed as null, and the domain is always null.
        NtlmPasswordAuthentication auth = new NtlmPasswordAuthentication(null, StringUtils.isNotBlank(username) ? username : null, StringUtils.isNotBlank(password) ? password : null);
        SmbFile remoteFile = null;
        InputStream in = null;
        try {
            remoteFile = new SmbFile(remoteUrl, auth);
            if (logger.isDebugEnabled()) {
                logger.info("连接耗时:{}ms", (System.currentTimeMillis() - startDate));
            }

            // localDir is used as the target file path itself, and FileOutputStream overwrites any
            // existing file there.
            File localFile = new File(localDir);
            out = new BufferedOutputStream(new FileOutputStream(localFile));
            in = remoteFile.getInputStream();
            IOUtils.copy(in, out);
            // Closing flushes the buffer, so a failed write of the local file is reported.
            out.close();
            if (logger.isDebugEnabled()) {
                logger.info("包括连接服务和下载耗时:{}ms", (System.currentTimeMillis() - startDate));
            }
        } catch (Throwable e) {
            // Any failure, including an unchecked one, becomes an IOException; the finally block
            // then closes both streams quietly.
            throw new IOException("从NAS上下载文件出错", e);
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
        // Reached only after a complete download, so a failed one leaves the remote file in place.
        if (isDeleteRemoteFile()) {
            delete(remoteUrl, username, password);
        }
    }


    public void delete(String remoteUrl, String username, String password) throws IOException {
        LocalFileUtil.alertNotNull(remoteUrl, "远程文件");
        // Direct calls to delete are bound by the flag as well, so with it off the call returns
        // right after the argument check.
        if (!isDeleteRemoteFile()) {
            //不删除远程文件
            return;
        }
        if (logger.isDebugEnabled()) {
            logger.debug("删除文件,remoteUrl=={},username=={}", remoteUrl, username);
        }
        Long startDate = null;
        if (logger.isDebugEnabled()) {
            startDate = System.currentTimeMillis();
        }
        Config.setProperty("jcifs.smb.client.dfs.disabled", "true");
        NtlmPasswordAuthentication auth = new NtlmPasswordAuthentication(null, StringUtils.isNotBlank(username) ? username : null, StringUtils.isNotBlank(password) ? password : null);
        SmbFile remoteFile = null;
        try {
            remoteFile = new SmbFile(remoteUrl, auth);
            if (logger.isDebugEnabled()) {
                logger.info("连接耗时:{}ms", (System.currentTimeMillis() - startDate));
            }
            remoteFile.delete();
            if (logger.isDebugEnabled()) {
                logger.info("包括连接服务和删除文件耗时:{}ms", (System.currentTimeMillis() - startDate));
            }
        } catch (Exception e) {
            throw new IOException("删除远程文件时出错", e);
        }
    }

    /**
     * 描述：从本地往远程机器上复制文件<br>
     **/
    public void smbPut(String remoteUrl, String localFilePath, String username, String password) throws IOException {
        LocalFileUtil.alertNotNull(remoteUrl, "远程文件", localFilePath, "本地文件");
        Long startDate = null;
        if (logger.isDebugEnabled()) {
            logger.debug("上传文件,remoteUrl=={},localDir=={},username=={}", remoteUrl, localFilePath, username);
            startDate = System.currentTimeMillis();
        }
        InputStream in = null;
        SmbFile remoteFile = null;
        OutputStream out = null;
        try {
            File localFile = new File(localFilePath);
            Config.setProperty("jcifs.smb.client.dfs.disabled", "true");
            NtlmPasswordAuthentication auth = new NtlmPasswordAuthentication(null, StringUtils.isNotBlank(username) ? username : null, StringUtils.isNotBlank(password) ? password : null);
            String fileName = localFile.getName();
            // remoteUrl names a target folder and the local file's own name is appended after a
            // slash, so a local /tmp/a.csv lands as a.csv inside that folder.
            remoteFile = new SmbFile(remoteUrl + "/" + fileName, auth);
            if (logger.isDebugEnabled()) {
                logger.info("连接耗时:{}ms", (System.currentTimeMillis() - startDate));
            }

            in = new BufferedInputStream(new FileInputStream(localFile));

            out = remoteFile.getOutputStream();
            IOUtils.copy(in, out);
            if (logger.isDebugEnabled()) {
                logger.info("包括连接服务和上传耗时:{}ms", (System.currentTimeMillis() - startDate));
            }
        } catch (Throwable e) {
            // Any failure while opening or copying is wrapped in IOException, and both streams are
            // closed quietly in the finally block.
            throw new IOException("从NAS上下载文件出错", e);
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
        }
    }


    public boolean isDeleteRemoteFile() {
        return deleteRemoteFile;
    }

    public void setDeleteRemoteFile(boolean deleteRemoteFile) {
        this.deleteRemoteFile = deleteRemoteFile;
    }
}

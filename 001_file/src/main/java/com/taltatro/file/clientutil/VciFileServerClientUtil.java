/*
 * Client-side helper that moves files between local disk or streams and a remote file service,
 * reached through injected upload, query and download providers. Every upload first asks the
 * service to register metadata with initUploadFileInfo, then sends the bytes in BLOCKSIZE pieces
 * tagged with their byte offset and the oid the service returned. Downloads go the other way: they
 * ask for the next section at the current offset until the stored file size is reached, writing to
 * a file or an output stream. Zip helpers combine these with a throw-away folder that is removed
 * afterwards. Share, release, delete and metadata-update calls check their arguments and forward
 * them to the providers.
 */
package com.taltatro.file.clientutil;

import com.taltatro.file.dto.VciFileObjectDTO;
import com.taltatro.file.dto.VciFileShareDTO;
import com.taltatro.file.dto.VciFileShareHasClassifyDTO;
import com.taltatro.file.pagemodel.VciFileObjectVO;
import com.taltatro.file.pagemodel.VciFileShareResultVO;
import com.taltatro.file.properties.VciFileTransProperties;
import com.taltatro.file.provider.VciFileDownloadProvider;
import com.taltatro.file.provider.VciFileQueryProvider;
import com.taltatro.file.provider.VciFileUploadProvider;
import com.taltatro.file.util.VciZipUtil;
import com.taltatro.starter.web.exception.VciBaseException;
import com.taltatro.starter.web.pagemodel.BaseModelVO;
import com.taltatro.starter.web.pagemodel.BaseResult;
import com.taltatro.starter.web.util.BeanUtil;
import com.taltatro.starter.web.util.LangBaseUtil;
import com.taltatro.starter.web.util.LocalFileUtil;
import com.taltatro.starter.web.util.VciBaseUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileItemFactory;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.commons.CommonsMultipartFile;

/**
 * 文件服务用客户端工具类
 *
 */
@Component
public class VciFileServerClientUtil {

	/**
	 * 分段文件大小，1M
	 */
	public static final int BLOCKSIZE = 1024*1024;

	/**
	 * Optional injection: the field stays null when the Spring context has no such bean. Every
	 * upload, share, metadata-update and batch-share method goes through it.
	 */
	@Autowired(required = false)
	private VciFileUploadProvider vciFileUploadProvider;
	/**
	 * Also optional; only getFileDocClassifyName reads it, when an upload DTO has a classify id
	 * but no classify name.
	 */
	@Autowired(required = false)
	private VciFileDocClassifyClientUtil fileDocClassifyClientUtil;
	/**
	 * Required; supplies the file-name charset set on every ZipFile before it is validated or
	 * extracted.
	 */
	@Autowired
	private VciFileTransProperties vciFileTransProperties;
	@Autowired(required = false)
	private VciFileQueryProvider vciFileQueryProvider;
	@Autowired(required = false)
	private VciFileDownloadProvider vciFileDownloadProvider;
	/**
	 * Used by the zip download methods, to add one file to an archive or to zip a whole folder.
	 */
	@Autowired
	private VciZipUtil zipUtil;


	/**
	 * 根据文件全名获取文件后缀名
	 *
	 */
	public String getFileExtension(String fileName) {
		// Empty string is the result for names without a dot; the text after the last dot
		// otherwise, so "a.tar.gz" gives "gz" and ".bashrc" gives "bashrc".
		String fileExtension = "";
		if (fileName.indexOf(".") > -1) {
			fileExtension = fileName.substring(fileName.lastIndexOf(".") + 1);
		}
		return fileExtension;
	}

	/**
	 * 根据文件全名获取文件名
	 *
	 */
	public String getFileNameNoExtension(String fileName) {
		//没有后缀名时即为文件名
		return fileName.indexOf(".") > -1 ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
	}

	/**
	 * 获取文件夹里所有文件
	 *
	 */
	private void getFileFromFolder(File folderFile, Set<File> sourceFileSet) {
		// Walks the tree depth first and adds only regular files to the shared set; the set is the
		// only output.
		File[] fileArr = folderFile.listFiles();
		for (File file : fileArr) {
			if (file.isFile()) {
				sourceFileSet.add(file);
			}
			if (file.isDirectory()) {
				getFileFromFolder(file, sourceFileSet);
			}
		}
	}

	/**
	 * 校验文件路径位于指定目录之内
	 *
	 */
	private String checkPathInFolder(String folder, String filePath) throws VciBaseException {
		// Both paths are made absolute and normalized first, so ".." segments are resolved before
		// the comparison. For folder /tmp, the path /tmp/x/../../etc/a.txt becomes /etc/a.txt and
		// is rejected.
		Path base = Paths.get(folder).toAbsolutePath().normalize();
		Path target = Paths.get(filePath).toAbsolutePath().normalize();
		// The folder itself is also refused, so a file path must name something strictly below it.
		if (!target.startsWith(base) || target.equals(base)) {
			throw new VciBaseException("downloadFail", new String[]{filePath});
		}
		return filePath;
	}

	/**
	 * 查询文档类型名
	 *
	 */
	public String getFileDocClassifyName(String classifyId) throws VciBaseException {
		// Throws a NullPointerException when the optional classify helper bean was not injected.
		return fileDocClassifyClientUtil.selectDocClassifyNameById(classifyId);
	}

	/**
	 * 上传单个文件至文件服务
	 *
	 */
	public BaseResult<VciFileObjectVO> uploadFile(VciFileObjectDTO fileObjectDTO) throws VciBaseException {
		// All four fields are required even though later steps treat the classify id as possibly
		// blank.
		VciBaseUtil.alertNotNull(fileObjectDTO, "文件传输对象",
				fileObjectDTO.getOwnbizOid(), "业务数据主键",
				fileObjectDTO.getOwnBtmname(), "业务数据业务类型",
				fileObjectDTO.getSourceFilePath(), "文件路径",
				fileObjectDTO.getFileDocClassify(), "文档类型编号"
		);

		List<VciFileObjectDTO> vciFileObjectDTOS = new ArrayList<>();
		Map<String, File> sourceFileMap = new HashMap<>();

		String sourceFilePath = fileObjectDTO.getSourceFilePath();
		// The DTO passed in is filled in place by the steps below: classify name, extension, name,
		// id and size.
		File sourceFile = new File(sourceFilePath);

		if (!sourceFile.exists()) {
			throw new VciBaseException("fileNotFound", new String[]{sourceFile.getName()});
		}

		//设置文档类型名（可缺省）
		if (StringUtils.isNotBlank(fileObjectDTO.getFileDocClassify()) && StringUtils.isBlank(fileObjectDTO.getFileDocClassifyName())) {
			String classifyName = getFileDocClassifyName(fileObjectDTO.getFileDocClassify());
			fileObjectDTO.setFileDocClassifyName(classifyName);
		}

		//文件后缀名
		fileObjectDTO.setFileExtension(getFileExtension(sourceFile.getName()));

		//文件名称（可缺省）
		if (StringUtils.isBlank(fileObjectDTO.getName())) {
			fileObjectDTO.setName(getFileNameNoExtension(sourceFile.getName()));
		}

		//文件的唯一标识ID（可缺省）
		if (StringUtils.isBlank(fileObjectDTO.getId())) {
			// With no explicit id, the base name becomes the id, so "report.pdf" gets id "report".
			fileObjectDTO.setId(fileObjectDTO.getName());
		}

		//设置文件大小
		fileObjectDTO.setFileSize(sourceFile.length());

		vciFileObjectDTOS.add(fileObjectDTO);

		//同名，但内容不同的2次传输，形成文件的key值进行区分
		String sourceKey = fileObjectDTO.getId() + "{##$$}" + fileObjectDTO.getName() + "." + fileObjectDTO.getFileExtension();
		// This key must be rebuilt exactly from the id, name and extension the service returns;
		// the shared upload method looks up the source file with it.
		sourceFileMap.put(sourceKey, sourceFile);

		// Goes to the shared chunked upload, which keys its result by the file's absolute path.
		Map<String, VciFileObjectVO> resultMap = uploadFile(vciFileObjectDTOS, sourceFileMap);

		BaseResult result = new BaseResult();
		if (resultMap != null && resultMap.size() > 0) {
			List<VciFileObjectVO> resultList = resultMap.values().stream().collect(Collectors.toList());
			// Data holds every uploaded record; obj picks this file's record using the same
			// absolute-path key the shared upload stores.
			result.setData(resultList);
			result.setMsg("uploadSuccess");
			result.setObj(resultMap.get(sourceFile.getAbsolutePath()));
			result.setSuccess(true);
		} else {
			result.setMsg("uploadFail");
		}
		return result;
	}

	/**
	 * 批量上传
	 *
	 */
	public Map<String, VciFileObjectVO> batchUploadFiles(List<VciFileObjectDTO> fileObjectDTOS) throws VciBaseException {
		// Every DTO is checked before any file is touched, so one incomplete entry stops the whole
		// batch before anything is sent.
		for (VciFileObjectDTO vciFileObjectDTO : fileObjectDTOS) {
			VciBaseUtil.alertNotNull(vciFileObjectDTO, "文件传输对象",
					vciFileObjectDTO.getOwnbizOid(), "业务数据主键",
					vciFileObjectDTO.getOwnBtmname(), "业务数据业务类型",
					vciFileObjectDTO.getSourceFilePath(), "文件路径",
					vciFileObjectDTO.getFileDocClassify(), "文档类型编号"
			);
		}

		Map<String, File> sourceFileMap = new HashMap<>();
		for (VciFileObjectDTO vciFileObjectDTO : fileObjectDTOS) {
			String sourceFilePath = vciFileObjectDTO.getSourceFilePath();
			File sourceFile = new File(sourceFilePath);

			// A missing file aborts the batch here, before any metadata is registered with the
			// service.
			if (!sourceFile.exists()) {
				throw new VciBaseException("fileNotFound", new String[]{sourceFile.getName()});
			}

			//设置文档类型名（可缺省）
			if (StringUtils.isNotBlank(vciFileObjectDTO.getFileDocClassify()) && StringUtils.isBlank(vciFileObjectDTO.getFileDocClassifyName())) {
				String classifyName = getFileDocClassifyName(vciFileObjectDTO.getFileDocClassify());
				vciFileObjectDTO.setFileDocClassifyName(classifyName);
			}

			//文件后缀名
			vciFileObjectDTO.setFileExtension(getFileExtension(sourceFile.getName()));

			//文件名称（可缺省）
			if (StringUtils.isBlank(vciFileObjectDTO.getName())) {
				vciFileObjectDTO.setName(getFileNameNoExtension(sourceFile.getName()));
			}

			//文件的唯一标识ID（可缺省）
			if (StringUtils.isBlank(vciFileObjectDTO.getId())) {
				vciFileObjectDTO.setId(vciFileObjectDTO.getName());
			}

			//设置文件大小
			vciFileObjectDTO.setFileSize(sourceFile.length());

			//同名，但内容不同的2次传输，形成文件的key值进行区分
			String sourceKey = vciFileObjectDTO.getId() + "{##$$}" + vciFileObjectDTO.getName() + "." + vciFileObjectDTO.getFileExtension();
			// Two DTOs that build the same key share one map slot, and the later file wins.
			sourceFileMap.put(sourceKey, sourceFile);
		}

		// The returned map is keyed by each source file's absolute path, not by the key built
		// above.
		return uploadFile(fileObjectDTOS, sourceFileMap);
	}

	/**
	 * 上传某文件夹下所有文件
	 *
	 */
	public Map<String, VciFileObjectVO> uploadFileForFolder(VciFileObjectDTO fileObjectDTO) throws VciBaseException {
		// The caller's DTO serves only as a template; each file found gets its own copy.
		VciBaseUtil.alertNotNull(fileObjectDTO, "文件数据传输对象",
				fileObjectDTO.getOwnbizOid(), "业务数据主键",
				fileObjectDTO.getOwnBtmname(), "业务数据的类型",
				fileObjectDTO.getDirPath(), "文件夹",
				fileObjectDTO.getFileDocClassify(), "文档类型"
		);

		Map<String, File> sourceFileMap = new HashMap<>();//保存模型和对应的文件关联
		List<VciFileObjectDTO> vciFileObjectDTOS = new ArrayList<>();//待上传的文件对象

		String dirPath = fileObjectDTO.getDirPath();
		File dirFile = new File(dirPath);

		if (!dirFile.isDirectory()) {
			throw new VciBaseException("isNotFolder", new String[]{dirFile.getName()});
		}

		// Only reached for existing folders, since isDirectory is already false for a path that
		// does not exist.
		if (!dirFile.exists()) {
			throw new VciBaseException("folderNotExist", new String[]{dirFile.getName()});
		}

		//1.遍历文件夹，找到所有文件
		Set<File> sourceFileSet = new HashSet<>();
		// Files in nested folders are collected too; subfolders themselves are not uploaded.
		getFileFromFolder(dirFile, sourceFileSet);

		//2.组装参数
		if (StringUtils.isNotBlank(fileObjectDTO.getFileDocClassify()) && StringUtils.isBlank(fileObjectDTO.getFileDocClassifyName())) {
			String classifyName = getFileDocClassifyName(fileObjectDTO.getFileDocClassify());
			fileObjectDTO.setFileDocClassifyName(classifyName);
		}

		//3.遍历所有文件，一一和模型对应，并拼接文件对象
		for (File file : sourceFileSet) {
			VciFileObjectDTO tempDTO = new VciFileObjectDTO();
			// Copies shared fields such as owner oid, business type and classify into the per-file
			// DTO before the file-specific fields are set.
			BeanUtil.convert(fileObjectDTO, tempDTO);

			//文件后缀名
			tempDTO.setFileExtension(getFileExtension(file.getName()));

			//文件名称
			tempDTO.setName(getFileNameNoExtension(file.getName()));

			//文件的唯一标识ID，子文件夹内的文件带上子文件夹的相对路径
			tempDTO.setId(dirFile.toURI().relativize(file.getParentFile().toURI()).getPath() + getFileNameNoExtension(file.getName()));

			//设置文件大小
			tempDTO.setFileSize(file.length());

			vciFileObjectDTOS.add(tempDTO);

			//同名，但内容不同的2次传输，形成文件的key值进行区分
			String sourceKey = tempDTO.getId() + "{##$$}" + tempDTO.getName() + "." + tempDTO.getFileExtension();
			sourceFileMap.put(sourceKey, file);
		}
		return uploadFile(vciFileObjectDTOS, sourceFileMap);
	}

	/**
	 * 上传文件至文件服务（共用方法）
	 *
	 */
	private Map<String, VciFileObjectVO> uploadFile(List<VciFileObjectDTO> vciFileObjectDTOS,
													Map<String, File> sourceFileMap) throws VciBaseException {

		//1.初始化文件信息
		VciFileObjectDTO parameterObject = new VciFileObjectDTO();
		// All files go to the service in one init call, wrapped in a DTO's list field.
		parameterObject.setVciFileObjectDTOList(vciFileObjectDTOS);
		BaseResult<VciFileObjectVO> baseResult = vciFileUploadProvider.initUploadFileInfo(parameterObject);

		// An empty reply means nothing was registered; no bytes are sent then.
		if (baseResult.getData() == null || baseResult.getData().size() == 0) {
			throw new VciBaseException("fileInfoInitFail");
		}

		//2.遍历所有文件
		Map<String, VciFileObjectVO> resultMap = new HashMap<>();
		// Each record returned by the service carries the oid that every chunk of that file is
		// sent under.
		for (VciFileObjectVO vciFileObjectVO : baseResult.getData()) {
			//获取源文件
			String sourceKey = vciFileObjectVO.getId() + "{##$$}" + vciFileObjectVO.getName() + "." + vciFileObjectVO.getFileExtension();
			// Depends on the service echoing back the id, name and extension it was sent, so the
			// key matches one built by the callers.
			File sourceFile = sourceFileMap.get(sourceKey);
			String sourceFilePath = sourceFile.getAbsolutePath();

			//创建临时文件夹
			String tempFolder = sourceFile.getParent() + File.separator + VciBaseUtil.getPk();
			// A folder with a fresh primary-key name beside the source file holds the disk copies
			// of chunks that getMultipartFile builds.
			File tempFolderFile = new File(tempFolder);
			if (!tempFolderFile.exists()) {
				tempFolderFile.mkdirs();
			}

			//初始化上传结果
			BaseResult<VciFileObjectVO> tempBaseResult = null;
			//处理文件大小

			int offset = 0;
			// The size comes from the registered record, which the callers set from the local file
			// length.
			long fileSize = vciFileObjectVO.getFileSize();
			FileInputStream in = null;
			try {
				in = new FileInputStream(sourceFile);

				//读取文件直至留有一个分段文件大小的剩余大小时跳出循环
				byte[] buffer = new byte[BLOCKSIZE];
				// Sends full blocks while more than one block remains, so the last piece is 1 to
				// BLOCKSIZE bytes for a non-empty file. For 2,621,440 bytes: blocks go at offsets
				// 0 and 1,048,576, then 524,288 bytes at 2,097,152. An exact 1 MB file goes as one
				// final piece.
				while (offset < fileSize - BLOCKSIZE) {
					// readFully fills the whole buffer or throws, so every full block holds
					// exactly BLOCKSIZE bytes.
					IOUtils.readFully(in, buffer, 0, BLOCKSIZE);

					// 临时保存到一个临时文件夹，便于后面构造成MultipartFile
					MultipartFile multipartFile = getMultipartFile(buffer, tempFolderFile);
					// The offset tells the service where this piece belongs in the stored file.
					tempBaseResult = vciFileUploadProvider.uploadFileForOtherService(multipartFile, offset, vciFileObjectVO.getOid());
					// A rejected piece stops this file and the rest of the batch; files finished
					// earlier stay uploaded.
					if (!tempBaseResult.isSuccess()) {
						throw new VciBaseException(tempBaseResult.getMsg());
					}
					// Offset is advanced only after the service accepts the piece.
					offset += BLOCKSIZE;
				}

				//处理剩下的块数据
				int remainSize = (int) (fileSize - offset);
				// For an empty file this is a zero-length buffer, and one empty piece is still
				// sent at offset 0.
				buffer = new byte[remainSize];
				IOUtils.readFully(in, buffer, 0, remainSize);

				// 临时保存到一个临时文件夹，便于后面构造成MultipartFile
				MultipartFile multipartFile = getMultipartFile(buffer, tempFolderFile);
				tempBaseResult = vciFileUploadProvider.uploadFileForOtherService(multipartFile, offset, vciFileObjectVO.getOid());

				if (!tempBaseResult.isSuccess()) {
					throw new VciBaseException(tempBaseResult.getMsg());
				}
				// Only the reply to the final piece is kept, as this file's record.
				resultMap.put(sourceFilePath, tempBaseResult.getObj());
			} catch (FileNotFoundException e) {
				throw new VciBaseException("fileNotFound", new String[]{sourceFile.getName()});
			} catch (IOException e) {
				throw new VciBaseException("fileReadFail", new String[]{e.getMessage()});
			} catch (Exception e) {
				// Also catches the VciBaseException thrown for a rejected piece and wraps its
				// message under "uploadFail".
				throw new VciBaseException("uploadFail", new String[]{e.getMessage()});
			} finally {
				//关闭资源
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				// Runs on success and failure alike, so chunk copies never outlive one file's
				// upload.
				LocalFileUtil.deleteFile(tempFolderFile);
			}
		}
		return resultMap;
	}

	/**
	 * 通过字节数组获取MultipartFile，辅助方法
	 *
	 */
	public MultipartFile getMultipartFile(byte[] buffer, File tempFolderFile) {
		//通过默认配置，生成fileItem
		FileItemFactory factory = new DiskFileItemFactory(DiskFileItemFactory.DEFAULT_SIZE_THRESHOLD, tempFolderFile);
		// The item is created as a form field with a fresh primary key as its file name; content
		// larger than the factory threshold is stored on disk in tempFolderFile.
		FileItem item = factory.createItem("file", "multipart/form-data", true, VciBaseUtil.getPk());

		//将字节数组转为流
		OutputStream os = null;
		try {
			os = item.getOutputStream();
			os.write(buffer);
			// Closing here flushes the bytes into the item before it is wrapped; the quiet close
			// in finally then has nothing left to do on the normal path.
			os.close();
		} catch (IOException e) {
			throw new VciBaseException("uploadFail", new String[]{e.getMessage()}, e);
		} finally {
			IOUtils.closeQuietly(os);
		}
		//生成MultipartFile
		return new CommonsMultipartFile(item);
	}

	/**
	 * 传压缩包进来进行上传
	 *
	 */
	public BaseResult<VciFileObjectVO> uploadFileByZip(String zipFilePath, VciFileObjectDTO fileObjectDTO) throws VciBaseException {
		if (StringUtils.isBlank(zipFilePath)) {
			throw new VciBaseException("fileNull");
		}
		File zipFile = new File(zipFilePath);
		// Checked here so a missing path reports the file name before any zip parsing starts.
		if (!zipFile.exists()) {
			throw new VciBaseException("fileNotFound", new String[]{zipFile.getName()});
		}

		return uploadFileByZip(zipFile, fileObjectDTO);
	}

	/**
	 * Opens the archive and checks it before delegating to the ZipFile overload.
	 */
	public BaseResult<VciFileObjectVO> uploadFileByZip(File zipFile, VciFileObjectDTO fileObjectDTO) throws VciBaseException {
		if (zipFile == null || !zipFile.exists()) {
			throw new VciBaseException("fileNotFound", new String[]{zipFile.getName()});
		}

		ZipFile zipFileObj = null;
		try {
			zipFileObj = new ZipFile(zipFile);
			// The charset must be set before validation so entry names decode as configured.
			zipFileObj.setFileNameCharset(vciFileTransProperties.getZipCharset());
			if (!zipFileObj.isValidZipFile()) {
				throw new VciBaseException("zipFileError");
			}
		} catch (ZipException e) {
			throw new VciBaseException("zipFileReadError");
		}

		return uploadFileByZip(zipFileObj, fileObjectDTO);
	}

	/**
	 * 批量上传压缩包内文件
	 *
	 */
	public BaseResult<VciFileObjectVO> uploadFileByZip(ZipFile zipFile, VciFileObjectDTO fileObjectDTO) throws VciBaseException {
		// No folder path is required: the archive is unpacked to a fresh folder and that folder's
		// path is written onto the DTO.
		VciBaseUtil.alertNotNull(fileObjectDTO, "文件数据传输对象",
				fileObjectDTO.getOwnbizOid(), "业务数据主键",
				fileObjectDTO.getOwnBtmname(), "业务数据的类型",
				fileObjectDTO.getFileDocClassify(), "文档类型"
		);

		//创建临时目录
		String tempFolderPath = zipFile.getFile().getParentFile() + File.separator + VciBaseUtil.getPk();
		File tempFolder = new File(tempFolderPath);
		if (!tempFolder.exists()) {
			tempFolder.mkdirs();
		}

		//压缩包解压至临时目录
		try {
			zipFile.setFileNameCharset(vciFileTransProperties.getZipCharset());
			zipFile.extractAll(tempFolderPath);
		} catch (ZipException e) {
			throw new VciBaseException("zipFileReadError");
		}

		//临时目录进行批量上传
		fileObjectDTO.setDirPath(tempFolderPath);
		BaseResult baseResult = new BaseResult();
		Map<String, VciFileObjectVO> resultMap = null;
		try {
			// Every extracted file gets an id built from its path inside the archive, for example
			// "docs/spec".
			resultMap = uploadFileForFolder(fileObjectDTO);
		} catch (Exception e) {
			File folderFile = new File(tempFolderPath);
			LocalFileUtil.deleteFile(folderFile);
			// The first failure's message is dropped here and only the generic "uploadFail"
			// reaches the caller.
			throw new VciBaseException("uploadFail");
		}

		if (resultMap != null && resultMap.size() > 0) {
			List<VciFileObjectVO> resultList = resultMap.values().stream().collect(Collectors.toList());
			// Unlike the single-file upload, no obj is set; callers read the records from data.
			baseResult.setData(resultList);
			baseResult.setMsg("uploadSuccess");
			baseResult.setSuccess(true);
		} else {
			baseResult.setMsg("uploadFail");
		}
		//删除临时目录
		File folderFile = new File(tempFolderPath);
		// The extracted copies are removed whether or not any record came back.
		LocalFileUtil.deleteFile(folderFile);
		return baseResult;
	}

	/**
	 * 将某个业务上的文件分享到另一个业务
	 *
	 */
	public BaseResult<VciFileObjectVO> shareFilesToBO(String sourceBtmName, String sourceBusinessOid,
													  String btmName, String businessOid) throws VciBaseException {
		VciBaseUtil.alertNotNull(sourceBtmName, "原业务类型",
				sourceBusinessOid, "原业务数据主键",
				btmName, "业务类型",
				businessOid, "业务数据主键"
		);

		// Forwarded unchanged; the result is whatever the provider returns.
		return vciFileUploadProvider.shareFilesToBO(sourceBtmName, sourceBusinessOid, btmName, businessOid);
	}

	/**
	 * 应业务需要进行分享（通过指定业务类型和主键进行分享）
	 *
	 */
	public BaseResult shareFilesToBO(String fileOids, String btmName, String businessOid) throws VciBaseException {
		VciBaseUtil.alertNotNull(fileOids, "文件主键",
				btmName, "业务类型",
				businessOid, "业务数据主键"
		);
		// fileOids is passed as one string, in whatever form the provider accepts.
		return vciFileUploadProvider.shareFilesToBO(fileOids, btmName, businessOid);
	}

	/**
	 * 将某个业务上的文件分享到另一个业务上，为单附件功能
	 *
	 */
	public BaseResult shareAnnexFilesToBO(String sourceBtmName, String sourceBusinessOid, String btmName, String businessOid) throws VciBaseException {
		VciBaseUtil.alertNotNull(sourceBtmName, "原业务类型",
				sourceBusinessOid, "原业务数据主键",
				btmName, "业务类型",
				businessOid, "业务数据主键"
		);
		// Same checks as the general share, but forwarded to the single-attachment variant.
		return vciFileUploadProvider.shareAnnexFilesToBO(sourceBtmName, sourceBusinessOid, btmName, businessOid);
	}

	/**
	 * 生效某个文件
	 *
	 */
	public BaseResult releasedFile(Collection<VciFileObjectDTO> vciFileObjectDTOS) throws VciBaseException {
		// Null and empty collections are both rejected by the exception below.
		if (vciFileObjectDTOS != null && vciFileObjectDTOS.size() > 0) {
			List<String> fileOidList = new ArrayList<>();
			for (VciFileObjectDTO fileObjectDTO : vciFileObjectDTOS) {
				fileOidList.add(fileObjectDTO.getOid());
			}
			// All oids go to the service in one release call, joined by list2String.
			String fileOids = VciBaseUtil.list2String(fileOidList);
			return vciFileQueryProvider.releasedFile(fileOids);
		} else {
			throw new VciBaseException("文件对象列表为空，不能生效文件！");
		}
	}

	public BaseResult releasedFile(VciFileObjectDTO fileObjectDTO) throws VciBaseException {
		VciBaseUtil.alertNotNull(fileObjectDTO, "文件传输对象");
		// Only the DTO itself is checked; its oid is forwarded as given.
		return vciFileQueryProvider.releasedFile(fileObjectDTO.getOid());
	}

	/**
	 * 以文件流的方式上传至文件服务平台
	 *
	 */
	public BaseResult uploadFile(InputStream inputStream, VciFileObjectDTO fileObjectDTO) throws VciBaseException {
		if (inputStream == null) {
			throw new VciBaseException("uploadFail", new String[]{"文件流"});
		}

		//转换对象类型，初始化文件信息
		List<VciFileObjectDTO> vciFileObjectDTOS = new ArrayList<>();
		// The caller's DTO is registered as given except for its size, which is set below; no
		// extension, name or id defaults are filled here.
		vciFileObjectDTOS.add(fileObjectDTO);
		VciFileObjectDTO parameterObject = new VciFileObjectDTO();
		parameterObject.setVciFileObjectDTOList(vciFileObjectDTOS);

		//读取整个文件流，在初始化文件信息前得到文件的实际大小
		try (InputStream sourceStream = inputStream) {
			// The whole stream is read into memory so the real size is known before registration;
			// the caller's stream is closed by try-with-resources.
			byte[] fileBytes = IOUtils.toByteArray(sourceStream);
			fileObjectDTO.setFileSize(fileBytes.length);
			// From here the upload reads from this in-memory copy.
			inputStream = new ByteArrayInputStream(fileBytes);
		} catch (IOException e) {
			throw new VciBaseException("uploadFail", new String[]{e.getMessage()});
		}

		BaseResult<VciFileObjectVO> baseResult = vciFileUploadProvider.initUploadFileInfo(parameterObject);
		if (baseResult.getData() == null || baseResult.getData().size() == 0) {
			throw new VciBaseException("fileInfoInitFail");
		}

		// Only the first returned record is used, since exactly one DTO was registered.
		VciFileObjectVO vciFileObjectVO = baseResult.getData().iterator().next();

		//创建临时文件夹
		String tempFolder = LocalFileUtil.getProjectFolder() + File.separator + VciBaseUtil.getPk();
		File tempFolderFile = new File(tempFolder);
		if (!tempFolderFile.exists()) {
			tempFolderFile.mkdirs();
		}

		//处理文件大小
		BaseResult<VciFileObjectVO> tempBaseResult;
		try {
			// For the in-memory stream this is the full byte count, as nothing has been read from
			// it yet.
			int fileSize = inputStream.available();

			long offset = 0;
			//读取文件直至留有一个分段文件大小的剩余大小时跳出循环
			byte[] buffer = new byte[BLOCKSIZE];
			// Same block split as the file upload: full blocks while more than one block remains,
			// then the remainder.
			while (offset < fileSize - BLOCKSIZE) {
				IOUtils.readFully(inputStream, buffer, 0, BLOCKSIZE);
				// 临时保存到一个临时文件夹，便于后面构造成MultipartFile
				MultipartFile multipartFile = getMultipartFile(buffer, tempFolderFile);
				BaseResult<VciFileObjectVO> sectionResult = vciFileUploadProvider.uploadFileForOtherService(multipartFile, offset, vciFileObjectVO.getOid());
				if (!sectionResult.isSuccess()) {
					throw new VciBaseException(sectionResult.getMsg());
				}
				offset += BLOCKSIZE;
			}
			//处理剩下的块数据
			int remainSize = (int) (fileSize - offset);
			// A zero-length stream still sends one empty piece at offset 0.
			buffer = new byte[remainSize];
			IOUtils.readFully(inputStream, buffer, 0, remainSize);
			// 临时保存到一个临时文件夹，便于后面构造成MultipartFile
			MultipartFile multipartFile = getMultipartFile(buffer, tempFolderFile);
			tempBaseResult = vciFileUploadProvider.uploadFileForOtherService(multipartFile, offset, vciFileObjectVO.getOid());
			if (!tempBaseResult.isSuccess()) {
				throw new VciBaseException(tempBaseResult.getMsg());
			}
		} catch (Exception e) {
			// Any failure, including a rejected piece, is reported as "uploadFail" with the
			// underlying message.
			throw new VciBaseException("uploadFail", new String[]{e.getMessage()});
		} finally {
			//关闭资源
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			LocalFileUtil.deleteFile(tempFolderFile);
		}
		// Returns the service's reply to the last piece, which carries the stored record.
		return tempBaseResult;
	}

	/**
	 * 下载文件至本地（共用）
	 *
	 */
	public void downloadFileObject(String tempFilePath, VciFileObjectVO vciFileObjectVO) throws VciBaseException {
		long fileSize;
		FileOutputStream out = null;
		// Parent folders and the file are created up front; an existing file is overwritten from
		// its start.
		File tempFile = new File(tempFilePath);
		try {
			File dirFile = tempFile.getParentFile();
			if (!dirFile.exists()) {
				dirFile.mkdirs();
			}
			if (!tempFile.exists()) {
				tempFile.createNewFile();
			}

			fileSize = vciFileObjectVO.getFileSize();
			int offset = 0;
			out = new FileOutputStream(tempFile);
			byte[] buffer;

			// Each reply can be any length; the offset moves by the bytes actually received until
			// it reaches the stored size. A stored size of 0 writes an empty file.
			while (offset < fileSize) {
				BaseResult<byte[]> baseResult = vciFileDownloadProvider.sectionDownloadByFileOid(vciFileObjectVO.getOid(), offset);
				buffer = baseResult.getObj();
				out.write(buffer, 0, buffer.length);
				offset += buffer.length;
			}
		} catch (Exception e) {
			// A partial download is removed, and so is its parent folder if nothing else is left
			// in it.
			if (tempFile.exists()) {
				tempFile.delete();
			}
			File tempFolderFile = tempFile.getParentFile();
			File[] files = tempFolderFile.listFiles();
			if (tempFolderFile.exists() && (files == null || files.length == 0)) {
				tempFolderFile.delete();
			}
			throw new VciBaseException("downloadFail", new String[]{e.getMessage()});
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 根据文件主键进行下载至默认临时目录
	 *
	 */
	public String downloadByFileOid(String fileOid) throws VciBaseException {
		VciBaseUtil.alertNotNull(fileOid, "文件主键");
		String tempFolder = LocalFileUtil.getDefaultTempFolder();
		return downloadByFileOid(tempFolder, fileOid);
	}

	/**
	 * 根据文件下载至指定目录
	 *
	 */
	public String downloadByFileOid(String tempFolder, String fileOid) throws VciBaseException {
		VciBaseUtil.alertNotNull(fileOid, "文件主键",
				tempFolder, "下载的目录");

		BaseResult<VciFileObjectVO> baseResult = vciFileQueryProvider.getFileObjectByOid(fileOid);
		VciFileObjectVO vciFileObjectVO = baseResult.getObj();
		if (vciFileObjectVO == null) {
			throw new VciBaseException("这个文件不存在");
		}
		// The oid folder keeps files with the same name and extension apart. For folder /tmp, oid
		// A1 and name "spec.pdf" the path is /tmp/A1/spec.pdf.
		String tempFilePath = tempFolder + File.separator + vciFileObjectVO.getOid() + File.separator + vciFileObjectVO.getName() + "." + vciFileObjectVO.getFileExtension();
		// Rejects a stored name or extension that would move the path outside the chosen folder.
		checkPathInFolder(tempFolder, tempFilePath);
		downloadFileObject(tempFilePath, vciFileObjectVO);

		// The returned path can be fed to the zip helpers or read directly.
		return tempFilePath;
	}

	/**
	 * 根据文件主键进行批量下载
	 *
	 */
	public Map<String, String> downloadByFileOids(Collection<String> fileOidCollection) throws VciBaseException {
		return downloadByFileOids(LocalFileUtil.getDefaultTempFolder(), fileOidCollection);
	}

	/**
	 * 根据文件主键进行批量下载
	 *
	 */
	public Map<String, String> downloadByFileOids(String tempFolder, Collection<String> fileOidCollection) throws VciBaseException {
		// Null or empty collections are refused before any download starts.
		VciBaseUtil.alertCollectionNotNull("文件的主键集合", fileOidCollection);

		Map<String, String> fileOidPathMap = new HashMap<>();
		for (String fileOid : fileOidCollection) {
			// Downloads run one after another; a failure stops the loop and no map is returned.
			fileOidPathMap.put(fileOid, downloadByFileOid(tempFolder, fileOid));
		}
		return fileOidPathMap;
	}

	/**
	 * 根据文件进行下载并压缩至默认临时目录下
	 *
	 */
	public String downloadToZipByFileOid(String fileOid) throws VciBaseException {
		VciBaseUtil.alertNotNull(fileOid, "文件的主键");
		String tempFolder = LocalFileUtil.getDefaultTempFolder();

		// The record is only read here to name the archive after the stored file, for example
		// spec.zip.
		BaseResult<VciFileObjectVO> baseResult = vciFileQueryProvider.getFileObjectByOid(fileOid);
		VciFileObjectVO vciFileObjectVO = baseResult.getObj();

		String zipFile = tempFolder + File.separator + vciFileObjectVO.getName() + ".zip";
		// Keeps a stored name from placing the archive outside the default temp folder.
		checkPathInFolder(tempFolder, zipFile);
		downloadToZipByFileOid(zipFile, fileOid);
		return zipFile;
	}

	/**
	 * 根据文件进行下载到压缩包内
	 *
	 */
	public void downloadToZipByFileOid(String zipFile, String fileOid) throws VciBaseException {
		String tempFolder = LocalFileUtil.getDefaultTempFolder();
		// Always downloads into the default temp folder, whichever folder zipFile is in.
		String filePath = downloadByFileOid(tempFolder, fileOid);

		File file = new File(filePath);
		zipUtil.addFileToZip(file, zipFile);

		//删除文件及其所存放目录
		if (file.exists()) {
			file.delete();
		}
		File dirFile = file.getParentFile();
		if (dirFile.exists()) {
			// File.delete removes a folder only when it is empty, so this clears the oid folder
			// that downloadByFileOid created.
			dirFile.delete();
		}
	}

	/**
	 * 根据主键批量进行下载，生成一个压缩包文件
	 *
	 */
	public String downloadToZipByFileOids(Collection<String> fileOidCollection) throws VciBaseException {
		// A fresh primary key names the archive so repeated calls do not collide.
		String zipFile = LocalFileUtil.getDefaultTempFolder() + File.separator + VciBaseUtil.getPk() + ".zip";
		downloadToZipByFileOids(zipFile, fileOidCollection);
		return zipFile;
	}

	/**
	 * 根据主键批量进行下载，生成一个压缩包文件
	 *
	 */
	public void downloadToZipByFileOids(String zipFile, Collection<String> fileOidCollection) throws VciBaseException {
		VciBaseUtil.alertNotNull(zipFile, "压缩包的路径");

		//获取默认临时文件夹目录
		String tempFolder = LocalFileUtil.getDefaultTempFolder();
		// Each file lands in its own oid subfolder of the temp folder, and that folder is then
		// zipped as a whole.
		downloadByFileOids(tempFolder, fileOidCollection);
		zipUtil.folderToZipFile(tempFolder, zipFile);

		//删除临时文件夹
		File folderFile = new File(tempFolder);
		// Removes the whole default temp folder, not just the files this call added.
		LocalFileUtil.deleteFile(folderFile);
	}

	/**
	 * 根据文件主键进行下载(输出流里)
	 *
	 */
	public void downloadToIOByFileOid(OutputStream ops, String fileOid) throws VciBaseException {
		// The stream is closed after the copy.
		downloadToIOByFileOid(ops, fileOid, true);
	}


	/**
	 * 根据文件主键进行下载(输出流里)
	 *
	 */
	public void downloadToIOByFileOid(OutputStream ops, String fileOid, boolean closeOutStream) throws VciBaseException {
		VciBaseUtil.alertNotNull(ops, "输出流", fileOid, "文件主键");
		int offset = 0;

		// The record gives both the total size and the oid sent with each section request.
		BaseResult<VciFileObjectVO> returnBaseResult = vciFileQueryProvider.getFileObjectByOid(fileOid);
		VciFileObjectVO vciFileObjectVO = returnBaseResult.getObj();
		try {
			long fileSize = vciFileObjectVO.getFileSize();
			byte[] buffer;
			// Same section loop as downloadFileObject, but nothing is created or removed on disk.
			while (offset < fileSize) {
				BaseResult<byte[]> baseResult = vciFileDownloadProvider.sectionDownloadByFileOid(vciFileObjectVO.getOid(), offset);
				buffer = baseResult.getObj();
				ops.write(buffer, 0, buffer.length);
				offset += buffer.length;
			}
		} catch (Throwable e) {
			// Any Throwable, including errors, is wrapped as "downloadFail" with its cause kept.
			throw new VciBaseException("downloadFail", new String[]{LangBaseUtil.getErrorMsg(e)}, e);
		} finally {
			if (closeOutStream) {
				// When the flag is false the caller keeps ownership and must close the stream
				// itself.
				IOUtils.closeQuietly(ops);
			}
		}
	}

	/**
	 * 根据业务进行下载，默认下载至temp目录下
	 *
	 */
	public Map<String, String> downloadByOwnbiz(String ownBizOid, String ownBtmName) throws VciBaseException {
		String tempFolder = LocalFileUtil.getDefaultTempFolder();
		return downloadByOwnbiz(tempFolder, ownBizOid, ownBtmName);
	}

	/**
	 * 根据业务进行下载
	 *
	 */
	public Map<String, String> downloadByOwnbiz(String tempFolder, String ownBizOid, String ownBtmName) throws VciBaseException {
		// An empty classify id is passed on, which the method below keeps as "".
		return downloadByOwnbizAndClassify(tempFolder, ownBizOid, ownBtmName, "");
	}

	/**
	 * 根据业务进行下载，默认下载至temp目录下
	 *
	 */
	public Map<String, String> downloadByOwnbizAndClassify(String ownBizOid, String ownBtmName, String docClassifyId) throws VciBaseException {
		String tempFolder = LocalFileUtil.getDefaultTempFolder();
		return downloadByOwnbizAndClassify(tempFolder, ownBizOid, ownBtmName, docClassifyId);
	}

	/**
	 * 根据业务和业务文档类型进行下载
	 *
	 */
	public Map<String, String> downloadByOwnbizAndClassify(String tempFolder, String ownBizOid, String ownBtmName, String docClassifyId) throws VciBaseException {
		VciBaseUtil.alertNotNull(ownBizOid, "业务主键",
				ownBtmName, "业务类型");

		if (StringUtils.isBlank(docClassifyId)) {
			// Null or blank ids both become "", so the query gets a string in every case.
			docClassifyId = "";
		}

		BaseResult<VciFileObjectVO> baseResult = vciFileQueryProvider.listFilesByOwnbizAndClassify(ownBizOid, ownBtmName, docClassifyId);
		// A business object without files is treated as an error, not as an empty result.
		if (CollectionUtils.isEmpty(baseResult.getData())) {
			throw new VciBaseException("fileInfoNotExist", new String[]{
					""
			});
		}
		Map<String, String> fileOidPathMap = new HashMap<>();
		// The lambda can throw VciBaseException from inside forEach only because that exception is
		// unchecked.
		baseResult.getData().stream().forEach(vciFileObjectVO -> {

			//下载并保存文件
			String thisFilePath = tempFolder + File.separator + vciFileObjectVO.getName() + "." + vciFileObjectVO.getFileExtension();
			//同名同后缀的文件已经下载过时，放到以文件主键命名的文件夹下，避免覆盖
			if (fileOidPathMap.containsValue(thisFilePath)) {
				// The first file with a given name and extension goes straight into the folder,
				// later ones under their own oid folder. Two "spec.pdf" files with oids A and B
				// become tmp/spec.pdf and tmp/B/spec.pdf.
				thisFilePath = tempFolder + File.separator + vciFileObjectVO.getOid() + File.separator + vciFileObjectVO.getName() + "." + vciFileObjectVO.getFileExtension();
			}
			// Checked before anything is written, so a name that escapes the folder stops the
			// loop.
			checkPathInFolder(tempFolder, thisFilePath);
			downloadFileObject(thisFilePath, vciFileObjectVO);

			//保存下载路径
			fileOidPathMap.put(vciFileObjectVO.getOid(), thisFilePath);
		});


		// Maps each file oid to the local path it was written to.
		return fileOidPathMap;
	}

	/**
	 * 根据业务进行下载，并压缩至默认下载目录
	 *
	 */
	public String downloadToZipByOwnbiz(String ownBizOid, String ownBtmName) throws VciBaseException {
		String zipFile = LocalFileUtil.getDefaultTempFolder() + File.separator + VciBaseUtil.getPk() + ".zip";
		downloadToZipByOwnbiz(zipFile, ownBizOid, ownBtmName);
		return zipFile;
	}

	/**
	 * 根据业务进行下载并且压缩
	 *
	 */
	public void downloadToZipByOwnbiz(String zipFile, String ownBizOid, String ownBtmName) throws VciBaseException {
		VciBaseUtil.alertNotNull(ownBizOid, "业务主键",
				ownBtmName, "业务类型");
		String tempFolder = LocalFileUtil.getDefaultTempFolder();
		downloadByOwnbiz(tempFolder, ownBizOid, ownBtmName);
		// The whole default temp folder is zipped, so files already there from other work are
		// included too.
		zipUtil.folderToZipFile(tempFolder, zipFile);

		//删除临时文件夹
		File file = new File(tempFolder);
		// Deletes the whole default temp folder after zipping.
		LocalFileUtil.deleteFile(file);
	}

	/**
	 * 根据业务和业务文档类型进行下载，并压缩至默认下载目录
	 *
	 */
	public String downloadToZipByOwnbizAndClassify(String ownBizOid, String ownBtmName, String docClassifyId) throws VciBaseException {
		String zipFile = LocalFileUtil.getDefaultTempFolder() + File.separator + VciBaseUtil.getPk() + ".zip";
		downloadToZipByOwnbizAndClassify(zipFile, ownBizOid, ownBtmName, docClassifyId);
		return zipFile;
	}

	/**
	 * 根据业务和业务文档类型进行下载并压缩
	 *
	 */
	public void downloadToZipByOwnbizAndClassify(String zipFile, String ownBizOid, String ownBtmName, String docClassifyId) throws VciBaseException {
		VciBaseUtil.alertNotNull(ownBizOid, "业务主键",
				ownBtmName, "业务类型");
		String tempFolder = LocalFileUtil.getDefaultTempFolder();
		// A blank classify id downloads every file of the business object.
		downloadByOwnbizAndClassify(tempFolder, ownBizOid, ownBtmName, docClassifyId);
		zipUtil.folderToZipFile(tempFolder, zipFile);

		//删除临时文件夹
		File file = new File(tempFolder);
		LocalFileUtil.deleteFile(file);
	}

	/**
	 * 删除文件根据主键
	 *
	 */
	public BaseResult deleteFileByOid(String fileOids) throws VciBaseException {
		VciBaseUtil.alertNotNull(fileOids, "文件主键");
		// The service gets the oid string as passed, with no splitting.
		return vciFileDownloadProvider.deleteFile(fileOids);
	}

	/**
	 * 根据业务主键删除文件
	 *
	 */
	public BaseResult deleteFileByOwnbiz(String ownBizOid, String ownBtmName) throws VciBaseException {
		VciBaseUtil.alertNotNull(ownBizOid, "业务主键",
				ownBtmName, "业务类型");

		//查询业务下所有文件
		BaseResult<VciFileObjectVO> baseResult = vciFileQueryProvider.listFilesByOwnbiz(ownBizOid, ownBtmName);
		// The query result is used only for the oids it carries.
		Collection<VciFileObjectVO> fileObjectVOList = baseResult.getData();
		if (fileObjectVOList != null && fileObjectVOList.size() > 0) {
			List<String> fileOidList = new ArrayList<>();
			for (VciFileObjectVO fileObjectVO : fileObjectVOList) {
				fileOidList.add(fileObjectVO.getOid());
			}
			// All oids go to the service in a single delete request.
			String fileOids = VciBaseUtil.list2String(fileOidList);
			return deleteFileByOid(fileOids);
		} else {
			// Nothing to delete still counts as success, and the service is not called.
			return BaseResult.successMsg("deleteSuccess");
		}
	}

	/**
	 * 根据业务类型和文档类型删除业务下文件
	 *
	 */
	public BaseResult deleteFileByOwnbizAndClassify(String ownBizOid, String ownBtmName, String docClassifyId) throws VciBaseException {
		VciBaseUtil.alertNotNull(ownBizOid, "业务主键",
				ownBtmName, "业务类型");

		//查询业务下所有文件
		BaseResult<VciFileObjectVO> baseResult = vciFileQueryProvider.listFilesByOwnbizAndClassify(ownBizOid, ownBtmName, docClassifyId);
		// Unlike the download, a blank classify id is passed on unchanged here.
		Collection<VciFileObjectVO> fileObjectVOList = baseResult.getData();
		if (fileObjectVOList != null && fileObjectVOList.size() > 0) {
			List<String> fileOidList = new ArrayList<>();
			for (VciFileObjectVO fileObjectVO : fileObjectVOList) {
				fileOidList.add(fileObjectVO.getOid());
			}
			String fileOids = VciBaseUtil.list2String(fileOidList);
			return deleteFileByOid(fileOids);
		} else {
			return BaseResult.successMsg("deleteSuccess");
		}
	}

	/**
	 * 批量删除文件
	 *
	 */
	public void batchDeleteFiles(Collection<VciFileObjectVO> fileObjectVOS) throws VciBaseException {
		if (!CollectionUtils.isEmpty(fileObjectVOS)) {
			// Only oids are taken from the records; other fields are ignored.
			List<String> fileOids = fileObjectVOS.stream().map(BaseModelVO::getOid).collect(Collectors.toList());
			batchDeleteFilesByOids(fileOids);
		}
	}

	/**
	 * 批量删除文件
	 *
	 */
	public void batchDeleteFilesByOids(Collection<String> fileOidCollection) throws VciBaseException {
		if (!CollectionUtils.isEmpty(fileOidCollection)) {
			// Each group from switchCollectionForOracleIn is joined with commas and sent as one
			// delete request. The first failing group throws; groups already sent stay deleted.
			VciBaseUtil.switchCollectionForOracleIn(fileOidCollection).forEach(fileOids -> {
				BaseResult result = vciFileDownloadProvider.deleteFile(fileOids.stream().collect(Collectors.joining(",")));
				if (!result.isSuccess()) {
					throw new VciBaseException(result.getMsg(), result.getMsgObjs());
				}
			});
		}
	}

	/**
	 * 将VciFileObjectVO对象转换为VciFileObjectDTO对象
	 *
	 */
	public VciFileObjectDTO fileObjectVO2DTO(VciFileObjectVO fileObjectVO) {
		VciFileObjectDTO fileObjectDTO = new VciFileObjectDTO();
		// Plain field copy; the file oid and update flag stay at their defaults.
		BeanUtil.convert(fileObjectVO, fileObjectDTO);
		return fileObjectDTO;
	}

	/**
	 * 将VciFileObjectVO对象转换为VciFileObjectDTO对象(修改文件信息时使用)
	 *
	 */
	public VciFileObjectDTO fileObjectVO2DTOForUpdate(VciFileObjectVO fileObjectVO) {
		VciFileObjectDTO fileObjectDTO = new VciFileObjectDTO();
		BeanUtil.convert(fileObjectVO, fileObjectDTO);
		// The VO's oid is also copied into fileOid, and the update flag is set, so the record is
		// marked for a metadata update.
		fileObjectDTO.setFileOid(fileObjectVO.getOid());
		fileObjectDTO.setUpdateFileFlag(true);
		return fileObjectDTO;
	}

	/**
	 * 修改文件信息
	 *
	 */
	public void updateFileInfos(Collection<VciFileObjectDTO> fileObjectDTOS) {
		if (!CollectionUtils.isEmpty(fileObjectDTOS)) {
			// Sent group by group; a failed group stops the rest, and groups already sent keep
			// their changes.
			VciBaseUtil.switchCollectionForOracleIn(fileObjectDTOS).stream().forEach(fileDTOs -> {
				BaseResult result = vciFileUploadProvider.updateFileInfos(fileDTOs);
				if (!result.isSuccess()) {
					throw new VciBaseException(result.getMsg(), result.getMsgObjs());
				}
			});
		}
	}

	/**
	 * 批量文件分享功能接口
	 *
	 */
	public List<VciFileShareResultVO> batchShareFile(Collection<VciFileShareDTO> shareDTOList, String fileDocClassifyId) {
		if (!CollectionUtils.isEmpty(shareDTOList)) {
			List<VciFileShareResultVO> resultVOList = new ArrayList<>();
			VciBaseUtil.switchCollectionForOracleIn(shareDTOList).stream().forEach(dtos -> {
				VciFileShareHasClassifyDTO shareHasClassifyDTO = new VciFileShareHasClassifyDTO();
				// Every group carries the same classify id.
				shareHasClassifyDTO.setDocClassifyId(fileDocClassifyId);
				shareHasClassifyDTO.setShareDTOList(dtos.stream().collect(Collectors.toList()));
				BaseResult<VciFileShareResultVO> result = vciFileUploadProvider.batchShareFile(shareHasClassifyDTO);
				if (!result.isSuccess()) {
					throw new VciBaseException(result.getMsg(), result.getMsgObjs());
				} else {
					// Results from all groups are gathered in call order into one list.
					resultVOList.addAll(result.getData());
				}
			});
			return resultVOList;
		} else {
			// A null or empty input yields null, not an empty list, so callers must check for
			// null.
			return null;
		}
	}
}

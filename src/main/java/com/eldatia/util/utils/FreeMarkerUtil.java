/*
 * Renders FreeMarker templates found under /template on the classpath, either into a string or
 * into a file on disk. One static Configuration is built when the class loads, using UTF-8 for
 * reading and output. generateStaticFile renders through generateStaticContent first and then
 * writes the result.
 */
package com.eldatia.util.utils;

import freemarker.template.Configuration;
import freemarker.template.ObjectWrapper;
import freemarker.template.Template;

import java.io.File;
import java.io.StringWriter;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 页面静态化工具
 */
public class FreeMarkerUtil {

	private static Logger log = LoggerFactory.getLogger(FreeMarkerUtil.class);
	private static Configuration configuration;
	private static final int DEFAULT_CACHE_TIME = 43200;

	static {
		if (configuration == null) {
			configuration = new Configuration();
			configuration.setDefaultEncoding("UTF-8");
			configuration.setOutputEncoding("UTF-8");
			configuration.setObjectWrapper(ObjectWrapper.DEFAULT_WRAPPER);
			// Template paths are resolved through this class's class loader, relative to
			// /template. A name like "a/b.ftl" therefore loads /template/a/b.ftl.
			configuration.setClassForTemplateLoading(FreeMarkerUtil.class, "/template");
		}
	}

	/**
	 * 模板生成静态内容
	 *
	 * @param tempPath       模板地址，相对于/template
	 * @param data           数据对象
	 * @return 模板
	 * @throws Exception 异常信息
	 */
	public static String generateStaticContent(String tempPath, Map<String, Object> data) throws Exception {
		// The shared Configuration serves every call, so its settings apply to all callers.
		Template template = configuration.getTemplate(tempPath);
		StringWriter strw = new StringWriter();
		// The whole rendered output is buffered in memory before it is returned.
		template.process(data, strw);
		strw.flush();
		return strw.getBuffer().toString();
	}

	/**
	 * 获取数据模板生成目标静态文件
	 *
	 * @param tempPath       模板地址，相对于/template
	 * @param data           数据对象
	 * @param filePath       生成静态文件路径
	 * @throws Exception 异常信息
	 */
	public static void generateStaticFile(String tempPath, Map<String, Object> data, String filePath) throws Exception {
		String content = generateStaticContent(tempPath, data);
		// Passing append=false replaces any existing file content instead of adding to it.
		FileUtils.writeStringToFile(new File(filePath), content, "utf-8", false);
	}
}

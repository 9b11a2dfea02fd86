package com.ralvotra.visa.visa_app.Internetfile;

/**
 * Header names and values that ServiceCall sends.
 */
public class Constant {
	public static final String CONTENT_TYPE = "Content-Type";
	public static final String ACCESS = "Accept";
	public static final String APPLICATION_JSON = "application/json";
	public static final String UTF_8 = "UTF-8";
}

/*
 * Holds the endpoint URL that FileUploadClient posts uploaded video files to.
 */
package com.sollanex.api;

public class Global {
	public static  String UPLOAD_REST_API_URI = "http://203.0.113.10:8080/api/upload/uploadFile";
}

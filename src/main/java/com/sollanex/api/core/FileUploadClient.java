/*
 * Posts one file as multipart form data to Global.UPLOAD_REST_API_URI and reports the outcome as a
 * JSONObject. On HTTP 200 the result is the server's own parsed JSON body. Otherwise it is a map
 * with "status" set to "failed" and a "msg", plus "statusCode" for non-200 replies.
 * FootfallAnalytics reads "status" from this result to decide whether to start consuming. The file
 * stream and the HTTP client's connection manager are released in finally on every path.
 */
package com.sollanex.api.core;

import com.sollanex.api.Global;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.util.EntityUtils;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class FileUploadClient {

	/**
	 * Uploads the file as multipart form data and returns the parsed JSON response,
	 * or a "failed" status object on error.
	 * 
	 * @param sourceFilePath
	 * @return
	 */
	
	public JSONObject uploadFileToServer(File sourceFilePath) {
		FileInputStream fileInputStream = null;
		JSONObject responseObj = null;
		DefaultHttpClient httpclient = null;
		try {
			fileInputStream = new FileInputStream(sourceFilePath);
			httpclient = new DefaultHttpClient(new BasicHttpParams());
	        HttpPost httppost = new HttpPost(Global.UPLOAD_REST_API_URI);

	        MultipartEntity multipartContent = new MultipartEntity();
	        
	        // The form field is named "file", and only the file's name, not its path, is sent as
	        // the part's filename.
	        multipartContent.addPart("file", new InputStreamBody(fileInputStream, sourceFilePath.getName()));

	        
	        httppost.setEntity(multipartContent);

	        HttpResponse uploadResponse = httpclient.execute(httppost);
			int statusCode = uploadResponse.getStatusLine().getStatusCode();
			// Only exactly 200 counts as success; a 201 or a redirect, for example, falls into the
			// failed branch with its code recorded.
			if (statusCode == 200) {
				HttpEntity responseEntity = uploadResponse.getEntity();
				String responseStr = EntityUtils.toString(responseEntity,"UTF-8");

				JSONParser parser = new JSONParser();
				responseObj = (JSONObject) parser.parse(responseStr);
			} else {
				
				responseObj = new JSONObject();
				responseObj.put("status", "failed");
				responseObj.put("statusCode", statusCode);
				responseObj.put("msg", "not uploaded");
			}

		} catch (ClientProtocolException e) {
			responseObj = new JSONObject();
			responseObj.put("status", "failed");
			responseObj.put("msg", "Unable to make connection");

		} catch (IOException e) {
			responseObj = new JSONObject();
			responseObj.put("status", "failed");
			responseObj.put("msg", "Unable to read file or unable to connect server");

		} catch (ParseException e1) {
			responseObj = new JSONObject();
			responseObj.put("status", "failed");
			responseObj.put("msg", "Error to parse upload file response ");
		}finally{
			// Close failures are swallowed so they cannot replace the response already built.
			try {
				if(fileInputStream !=null){
					fileInputStream.close();
				}
				if(httpclient !=null){
					httpclient.getConnectionManager().shutdown();
				}
			} catch (Exception e2) {
			}
		}
		System.out.println(" Fileupload to server and from server to s3 response ===="+responseObj);
		return responseObj;
	}

}

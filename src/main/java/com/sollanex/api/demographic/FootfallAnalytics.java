/*
 * Uploads a video through FileUploadClient and checks the response's "status" case-insensitively.
 * When it is "success", the topic, Kafka servers, ZooKeeper servers and group are read from the
 * response and passed with the listener to ConsumerClient. Because that consumer polls forever,
 * uploadVideo does not return while results are still being delivered.
 */
package com.sollanex.api.demographic;

import com.sollanex.api.core.ConsumerClient;
import com.sollanex.api.core.FileUploadClient;

import java.io.File;

import org.json.simple.JSONObject;

public class FootfallAnalytics {

	/**
	 * Uploads the video and, on success, consumes the video's topic using the
	 * Kafka settings returned by the server.
	 * 
	 * @param videoFile
	 * @param demographicDataAdapter
	 */
	public void uploadVideo(File videoFile, DemographicDataListener demographicDataAdapter){
		FileUploadClient fileUploadClient = new FileUploadClient();
		JSONObject uploadResponse = null;
		String kafkaTopic = null;
		String kafkaServers =null;
		String zookeeperServers = null;
		String group = null;
		String status = null;
		
		
		uploadResponse = fileUploadClient.uploadFileToServer(videoFile);
		System.out.println("FootfallAnalytics.java -> uploadVideo() ->Fileupload to server and get response -- "+uploadResponse);

		// Every failure object built by FileUploadClient sets "status", but a 200 reply must also
		// carry it, or toString on the missing value throws.
		status = uploadResponse.get("status").toString();
		
		// Any status other than "success", such as "failed", ends the method without consuming.
		boolean isSuccess = status.equalsIgnoreCase("success");
		
		
		
		if(isSuccess){
			
			uploadResponse.get("srcFileName").toString();
			uploadResponse.get("targetFileName").toString();
			uploadResponse.get("uploadedUrlTOS3").toString();
			  // The server's video identifier doubles as the Kafka topic name that the results are
			  // published on.
			  kafkaTopic = uploadResponse.get("videoId").toString(); 
			  uploadResponse.get("kafkaPort").toString();
			  kafkaServers = uploadResponse.get("kafkaServers").toString();
			  uploadResponse.get("zookeeperPort").toString();
			  zookeeperServers = uploadResponse.get("zookeeperServers").toString();
			  group = uploadResponse.get("group").toString();
			  
			  System.out.println("Going to start consumerClient --");
			  ConsumerClient consumerClient = new ConsumerClient();
			  // Blocks this thread indefinitely, delivering each summary or detailed record to the
			  // listener as it arrives.
			  consumerClient.consumeMsgForSpecificTopic(demographicDataAdapter, kafkaTopic, kafkaServers, zookeeperServers, group);

		}
	}
	
}

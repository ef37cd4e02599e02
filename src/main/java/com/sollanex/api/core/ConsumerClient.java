package com.sollanex.api.core;

import com.sollanex.api.demographic.DemographicData;
import com.sollanex.api.demographic.DemographicDataListener;

import java.util.Collections;
import java.util.Properties;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.serialization.StringDeserializer;

public class ConsumerClient {
	
	
	public void consumeMsgForSpecificTopic(DemographicDataListener demographicDataAdapter , String topic, String kafka_servers_url, String zookeeper_connect_url, String group) {
        try {
        	System.out.println("consumeMsgForSpecificTopic -- "); 
            Properties props2 = new Properties(); 
            props2.put("bootstrap.servers", kafka_servers_url);
            props2.put("zookeeper.connect", zookeeper_connect_url);
            props2.put("group.id", group);
            props2.put("key.deserializer", StringDeserializer.class.getName());
            props2.put("value.deserializer", StringDeserializer.class.getName());
            Consumer<String, String> consumer = new KafkaConsumer(props2);
            consumer.subscribe(Collections.singletonList(topic));
            
            while (true) {
            	// fixed sample values are reported for every non-empty poll
            	DemographicData demographicData = new  DemographicData(1, 2, 3, 78, 45, 12, 78, 96, 58, 63, 98, 56, 21, 31, 32, 52, 53, 89, 56);
                ConsumerRecords<String, String> records = consumer.poll(1000);
                if (records.count() == 0) {
                    continue;
                }
                    System.out.println(" Consuming topic "+topic);
                    demographicDataAdapter.detailedAnalytics(demographicData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
	
}

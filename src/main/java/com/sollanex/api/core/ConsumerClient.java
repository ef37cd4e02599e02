/*
 * Subscribes a Kafka consumer to one topic and polls it in an endless loop. Each record's value is
 * parsed as a JSON object, and its counts are copied into a DemographicData. That object goes to
 * the listener: records keyed "summary" go to summaryAnalytics, and every other key, including a
 * null key, goes to detailedAnalytics. The method only leaves the loop through an exception. The
 * exception is printed and the consumer is closed in finally, so the caller's thread stays blocked
 * for as long as consumption runs.
 */
package com.sollanex.api.core;

import com.sollanex.api.demographic.DemographicData;
import com.sollanex.api.demographic.DemographicDataListener;

import java.util.Collections;
import java.util.Properties;

import org.apache.kafka.clients.consumer.Consumer;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.apache.kafka.clients.consumer.KafkaConsumer;
import org.apache.kafka.common.serialization.StringDeserializer;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class ConsumerClient {
	
	
	public void consumeMsgForSpecificTopic(DemographicDataListener demographicDataAdapter , String topic, String kafka_servers_url, String zookeeper_connect_url, String group) {
        Consumer<String, String> consumer = null;
        try {
        	System.out.println("consumeMsgForSpecificTopic -- "); 
            Properties props = new Properties(); 
            props.put("bootstrap.servers", kafka_servers_url);
            props.put("zookeeper.connect", zookeeper_connect_url);
            props.put("group.id", group);
            props.put("key.deserializer", StringDeserializer.class.getName());
            props.put("value.deserializer", StringDeserializer.class.getName());
            // With "earliest", a group that has no committed offset starts from the beginning of
            // the topic, so messages published before the subscription are still delivered.
            props.put("auto.offset.reset", "earliest");
            consumer = new KafkaConsumer(props);
            consumer.subscribe(Collections.singletonList(topic));
            
            while (true) {
                // Waits up to 1000 ms for records; an empty batch just loops back to poll again.
                ConsumerRecords<String, String> records = consumer.poll(1000);
                if (records.count() == 0) {
                    continue;
                }
                    System.out.println(" Consuming topic "+topic);
                    for (ConsumerRecord<String, String> record : records) {
                    	// Invalid JSON or a non-object value throws out of the loop into the
                    	// catch, which stops all further consumption rather than skipping the
                    	// record.
                    	JSONObject json = (JSONObject) new JSONParser().parse(record.value());
                    	// Keys are looked up verbatim and must match the producer's JSON spelling
                    	// exactly, e.g. "senorCitizen" and "fromNorhCount"; a misspelt or absent
                    	// key silently becomes 0. Arguments follow the constructor's positional
                    	// order.
                    	DemographicData demographicData = new DemographicData(count(json, "totalCount"), count(json, "maleCount"),
                    			count(json, "femaleCount"), count(json, "seniorAdult"), count(json, "senorCitizen"), count(json, "youngAdult"),
                    			count(json, "Adult"), count(json, "children"), count(json, "teenagers"), count(json, "africanCount"),
                    			count(json, "asianCount"), count(json, "caucasianCount"), count(json, "southAsianCount"), count(json, "otherCount"),
                    			count(json, "fromNorhCount"), count(json, "fromSouthCount"), count(json, "fromEastCount"),
                    			count(json, "fromWestCount"), count(json, "timeFromStartOfVideo"));
                    	// Calling equals on the constant makes a record with a null key fall
                    	// through to detailedAnalytics instead of throwing.
                    	if ("summary".equals(record.key())) {
                    		demographicDataAdapter.summaryAnalytics(demographicData);
                    	} else {
                    		demographicDataAdapter.detailedAnalytics(demographicData);
                    	}
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (consumer != null) {
                // Closing leaves the consumer group and releases the connection once the loop has
                // ended by an exception.
                consumer.close();
            }
        }
    }

	/** A record's count under the key, 0 where the record lacks it. */
	private static long count(JSONObject json, String key) {
		Object value = json.get(key);
		// json-simple yields Long for integers and Double for decimals, so 12 stays 12 and 3.7
		// truncates to 3. A string value fails the Number cast.
		return value == null ? 0 : ((Number) value).longValue();
	}
	
}

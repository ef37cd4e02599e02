/*
 * Stand-in for the upload back end (upload REST API, S3, video analysis and Kafka), which can't be had here.
 * It runs a real Kafka broker with ZooKeeper on 127.0.0.1 and serves POST /api/upload/uploadFile there:
 * the "file" part is stored in a folder that stands in for S3 and gets a new videoId. It does no video
 * analysis: it publishes each non-empty line "<key> <json>" of the stored file to the topic videoId instead.
 */
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import kafka.server.KafkaConfig;
import kafka.server.KafkaServer;

import org.apache.kafka.clients.producer.KafkaProducer;
import org.apache.kafka.clients.producer.ProducerRecord;
import org.apache.kafka.common.network.ListenerName;
import org.apache.kafka.common.serialization.StringSerializer;
import org.apache.kafka.common.utils.Time;
import org.apache.zookeeper.server.ServerCnxnFactory;
import org.apache.zookeeper.server.ZooKeeperServer;
import org.json.simple.JSONObject;

public class BackEnd {

	private static BackEnd shared;

	public final String uploadUri;
	public final int zookeeperPort;
	public final int kafkaPort;
	private final File s3 = Files.createTempDirectory("s3").toFile();
	private final KafkaProducer<String, String> producer;

	public BackEnd(int port) throws Exception {
		File data = Files.createTempDirectory("backend").toFile();
		ServerCnxnFactory zookeeper = ServerCnxnFactory.createFactory(new InetSocketAddress("127.0.0.1", 0), 100);
		zookeeper.startup(new ZooKeeperServer(new File(data, "zookeeper"), new File(data, "zookeeper"), 500));
		zookeeperPort = zookeeper.getLocalPort();

		Properties props = new Properties();
		props.put("zookeeper.connect", "127.0.0.1:" + zookeeperPort);
		props.put("listeners", "PLAINTEXT://127.0.0.1:0");
		props.put("log.dirs", new File(data, "kafka").getPath());
		props.put("offsets.topic.replication.factor", "1");
		props.put("group.initial.rebalance.delay.ms", "0");
		KafkaServer kafka = new KafkaServer(KafkaConfig.fromProps(props), Time.SYSTEM, scala.Option.empty(), false);
		kafka.startup();
		kafkaPort = kafka.boundPort(ListenerName.normalised("PLAINTEXT"));

		Properties producerProps = new Properties();
		producerProps.put("bootstrap.servers", "127.0.0.1:" + kafkaPort);
		producerProps.put("key.serializer", StringSerializer.class.getName());
		producerProps.put("value.serializer", StringSerializer.class.getName());
		producer = new KafkaProducer<>(producerProps);

		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/api/upload/uploadFile", this::upload);
		server.createContext("/", exchange -> {
			exchange.getRequestBody().readAllBytes();
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		server.start();
		uploadUri = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/upload/uploadFile";
	}

	/** The one stand-in of a test run, started on a free port at its first use. */
	public static synchronized BackEnd shared() throws Exception {
		if (shared == null) {
			shared = new BackEnd(0);
		}
		return shared;
	}

	private void upload(HttpExchange exchange) throws java.io.IOException {
		String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		Matcher boundary = Pattern.compile("boundary=([^;]+)").matcher(contentType);
		boundary.find();
		for (String part : ("\r\n" + body).split(Pattern.quote("\r\n--" + boundary.group(1)))) {
			int headerEnd = part.indexOf("\r\n\r\n");
			if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) {
				continue;
			}
			Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, headerEnd));
			String srcFileName = fileName.find() ? fileName.group(1) : "upload";
			String videoId = "video-" + UUID.randomUUID();
			File stored = new File(s3, videoId + "-" + srcFileName);
			Files.write(stored.toPath(), part.substring(headerEnd + 4).getBytes(StandardCharsets.ISO_8859_1));

			JSONObject answer = new JSONObject();
			answer.put("status", "success");
			answer.put("srcFileName", srcFileName);
			answer.put("targetFileName", stored.getName());
			answer.put("uploadedUrlTOS3", stored.toURI().toString());
			answer.put("videoId", videoId);
			answer.put("kafkaPort", kafkaPort);
			answer.put("kafkaServers", "127.0.0.1:" + kafkaPort);
			answer.put("zookeeperPort", zookeeperPort);
			answer.put("zookeeperServers", "127.0.0.1:" + zookeeperPort);
			answer.put("group", "group-" + videoId);
			byte[] bytes = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
			publish(videoId, stored);
			return;
		}
		exchange.sendResponseHeaders(400, -1);
		exchange.close();
	}

	/** Publishes each non-empty line "<key> <json>" of the file to the topic, and waits until all are sent. */
	public void publish(String topic, File file) throws java.io.IOException {
		for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			if (!line.trim().isEmpty()) {
				String[] keyAndValue = line.trim().split(" ", 2);
				producer.send(new ProducerRecord<>(topic, keyAndValue[0], keyAndValue[1]));
			}
		}
		producer.flush();
	}

	public static void main(String[] args) throws Exception {
		BackEnd backEnd = new BackEnd(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Stand-in back end: upload URI " + backEnd.uploadUri);
	}
}

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sollanex.api.Global;
import com.sollanex.api.core.ConsumerClient;
import com.sollanex.api.demographic.DemographicData;
import com.sollanex.api.demographic.DemographicDataAdapter;
import com.sollanex.api.demographic.FootfallAnalytics;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class DemographicAnalyticsTest {

	/** Keeps what the analytics hand it, and counts down once a record. */
	static class Recorder extends DemographicDataAdapter {
		/**
		 * Callbacks run on the background thread while the test thread reads these lists, so both
		 * lists are thread-safe.
		 */
		final List<DemographicData> summaries = new CopyOnWriteArrayList<>();
		final List<DemographicData> detailed = new CopyOnWriteArrayList<>();
		/**
		 * Counts down once per callback of either kind, so await returns after that many records
		 * whatever their keys.
		 */
		final CountDownLatch records;

		Recorder(int expected) {
			records = new CountDownLatch(expected);
		}

		@Override
		public void summaryAnalytics(DemographicData demographicData) {
			summaries.add(demographicData);
			records.countDown();
		}

		@Override
		public void detailedAnalytics(DemographicData demographicData) {
			detailed.add(demographicData);
			records.countDown();
		}
	}

	/** The consumer loop never returns: it runs on a daemon thread. */
	private static void inBackground(Runnable job) {
		Thread thread = new Thread(job);
		// As a daemon, the never-returning loop does not keep the JVM alive after the tests end.
		thread.setDaemon(true);
		thread.start();
	}

	@Test
	public void consumerHandsEachRecordToItsAnalyticsByKey() throws Exception {
		BackEnd backEnd = BackEnd.shared();
		File topicFile = File.createTempFile("topic", ".txt");
		// Each line is a key, a space, then JSON; the consumer is expected to route "detailed" and
		// "summary" to their callbacks.
		Files.write(topicFile.toPath(), Arrays.asList(
				"detailed {\"totalCount\":4,\"maleCount\":3,\"femaleCount\":1,\"Adult\":2,\"fromNorhCount\":4,\"timeFromStartOfVideo\":10}",
				"summary {\"totalCount\":9,\"senorCitizen\":5}"));
		backEnd.publish(topicFile.getName(), topicFile);
		Recorder recorder = new Recorder(2);

		inBackground(() -> new ConsumerClient().consumeMsgForSpecificTopic(recorder, topicFile.getName(),
				"127.0.0.1:" + backEnd.kafkaPort, "127.0.0.1:" + backEnd.zookeeperPort, "group-" + topicFile.getName()));

		assertTrue(recorder.records.await(60, TimeUnit.SECONDS));
		DemographicData detailed = recorder.detailed.get(0);
		// The last value is children, which is absent from the JSON and is expected to read as 0.
		assertEquals(Arrays.asList(4L, 3L, 1L, 2L, 4L, 10L, 0L), Arrays.asList(detailed.totalCount, detailed.maleCount,
				detailed.femaleCount, detailed.Adult, detailed.fromNorhCount, detailed.timeFromStartOfVideo, detailed.children));
		DemographicData summary = recorder.summaries.get(0);
		assertEquals(Arrays.asList(9L, 5L, 0L), Arrays.asList(summary.totalCount, summary.senorCitizen, summary.maleCount));
	}

	@Test
	public void uploadedVideosRecordsReachTheListener() throws Exception {
		Global.UPLOAD_REST_API_URI = BackEnd.shared().uploadUri;
		Recorder recorder = new Recorder(4);

		inBackground(() -> new FootfallAnalytics().uploadVideo(new File("example/video.txt"), recorder));

		assertTrue(recorder.records.await(60, TimeUnit.SECONDS));
		assertEquals(3, recorder.detailed.size());
		assertEquals(30, recorder.detailed.get(2).timeFromStartOfVideo);
		assertEquals(1, recorder.summaries.size());
		assertEquals(13, recorder.summaries.get(0).totalCount);
	}

	@Test
	public void aFailedUploadConsumesNothing() throws Exception {
		Global.UPLOAD_REST_API_URI = BackEnd.shared().uploadUri.replace("uploadFile", "missing");
		Recorder recorder = new Recorder(1);

		new FootfallAnalytics().uploadVideo(new File("example/video.txt"), recorder);

		// Still 1 means uploadVideo returned without handing any record to either callback.
		assertEquals(1, recorder.records.getCount());
	}
}

/*
 * Checks that uploadFileToServer posts a file to Global.UPLOAD_REST_API_URI and turns the reply or
 * failure into a JSONObject. Success keeps the server's JSON, and failures carry status "failed".
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sollanex.api.Global;
import com.sollanex.api.core.FileUploadClient;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.simple.JSONObject;
import org.junit.Test;

public class FileUploadClientTest {

	@Test
	public void uploadsTheFileAndAnswersTheServersJson() throws Exception {
		Global.UPLOAD_REST_API_URI = BackEnd.shared().uploadUri;
		File video = File.createTempFile("video", ".txt");
		// The bytes CR, LF, 0 and 0xff test that the multipart body carries binary data unchanged.
		Files.write(video.toPath(), new byte[] {'a', '\r', '\n', 0, (byte) 0xff});

		JSONObject answer = new FileUploadClient().uploadFileToServer(video);

		assertEquals("success", answer.get("status"));
		assertNotNull(answer.get("videoId"));
		assertEquals(video.getName(), answer.get("srcFileName"));
		assertArrayEquals(Files.readAllBytes(video.toPath()),
				Files.readAllBytes(Paths.get(new URI(answer.get("uploadedUrlTOS3").toString()))));
	}

	@Test
	public void aStatusOtherThan200IsAFailedUpload() throws Exception {
		Global.UPLOAD_REST_API_URI = BackEnd.shared().uploadUri.replace("uploadFile", "missing");

		JSONObject answer = new FileUploadClient().uploadFileToServer(new File("example/video.txt"));

		assertEquals("failed", answer.get("status"));
		// On a non-200 reply, statusCode holds the HTTP status, compared here as an Integer.
		assertEquals(404, answer.get("statusCode"));
	}

	@Test
	public void aFileThatDoesNotExistIsAFailedUpload() throws Exception {
		Global.UPLOAD_REST_API_URI = BackEnd.shared().uploadUri;

		// This path does not exist, so the failure comes from reading the file rather than from
		// the server.
		JSONObject answer = new FileUploadClient().uploadFileToServer(new File("no-such-video.txt"));

		assertEquals("failed", answer.get("status"));
		assertEquals("Unable to read file or unable to connect server", answer.get("msg"));
	}
}

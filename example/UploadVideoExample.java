import com.sollanex.api.Global;
import com.sollanex.api.demographic.DemographicData;
import com.sollanex.api.demographic.DemographicDataAdapter;
import com.sollanex.api.demographic.FootfallAnalytics;

import java.io.File;

/** Uploads a video to the upload REST API at args[0] and prints the demographic analytics it gets back. */
public class UploadVideoExample {

	public static void main(String[] args) {
		// The upload posts to this static URI, so it is set first; args[0] and args[1] are both
		// required, or main throws ArrayIndexOutOfBoundsException.
		Global.UPLOAD_REST_API_URI = args[0];
		new FootfallAnalytics().uploadVideo(new File(args[1]), new DemographicDataAdapter() {
			@Override
			public void summaryAnalytics(DemographicData demographicData) {
				System.out.println("summary: " + demographicData);
			}

			@Override
			public void detailedAnalytics(DemographicData demographicData) {
				System.out.println("detailed: " + demographicData);
			}
		});
	}
}

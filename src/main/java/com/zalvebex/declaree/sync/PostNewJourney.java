/*
 * Uploads journeys that exist only in the local database to the server, one Retrofit request per
 * journey, and reports the result through a PostingSync listener. The constructor loads the
 * pending journeys and raises the global POST_NEW_JOURNEY flag. doInBackground skips journeys that
 * already have a server id or lack an origin or destination, resolves each journey's server report
 * id, and enqueues a transit or non-transit post. Every journey, whether posted or skipped, is
 * counted once through journeyFinished. Whichever path counts the last one clears the global sync
 * flags, and a network callback then calls onPostExecute directly so the listener fires after the
 * asynchronous replies.
 */
package com.zalvebex.declaree.sync;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.zalvebex.declaree.activity.CustomerHttpClientCall;
import com.zalvebex.declaree.db_room.DeclareeRepo;
import com.zalvebex.declaree.interfaces.DeclareeApi;
import com.zalvebex.declaree.pojo.DestinationForPost;
import com.zalvebex.declaree.pojo.Journey;
import com.zalvebex.declaree.pojo.OriginForPost;
import com.zalvebex.declaree.pojo.PostJourney;
import com.zalvebex.declaree.pojo.PostJourneyNT;
import com.zalvebex.declaree.pojo.PostWebJourney;
import com.zalvebex.declaree.pojo.PostWebJourneyNT;
import com.zalvebex.declaree.pojo.Report;
import com.zalvebex.declaree.pojo.WebResponseJourney;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The journey list is fixed at construction, so journeys stored later are only picked up by a new
 * instance.
 */
public class PostNewJourney extends AsyncTask<Void, Void, Void> {
    private String TAG = this.getClass().getSimpleName();
    Context context;
    /**
     * The listener is notified only while this is true, so it is raised just before a notifying
     * call and, in network callbacks, lowered right after.
     */
    private boolean status = false;
    ArrayList<Journey> journeyArrayList;
    /**
     * Set by any failed or non-200 post and never reset, so one failure turns the final report
     * into an error report.
     */
    private boolean error = false;
    /**
     * Together with erroredJourney this holds the most recent failure; a later failure overwrites
     * an earlier one, so the listener sees only the last.
     */
    private String errorJSON = "";
    private Journey erroredJourney = new Journey();
    /**
     * Journey looked up by local report id when the journey has no server report id; the no-report
     * branch reads its local report id.
     */
    private Journey mJourney = new Journey();
    /**
     * Local report whose server id, when present, replaces a missing report id.
     */
    private Report mReport = new Report();
    private final DeclareeApi api;

    private DeclareeRepo declareeRepo;
    /**
     * Receives the result of the pass: success when no post failed, otherwise the last error text
     * and the journey that caused it.
     */
    public interface PostingSync {

        public void syncNewJourneyCompleted();
        public void errorInJourneySync(String json, Journey journey);
    }

    PostingSync postingSync;
    /**
     * The repository is queried here, on the constructing thread, with getAllJourneyForPost(0).
     * The flag raised here is lowered only when the whole list has been counted, when the list is
     * empty, or in the skip branches.
     */
    public PostNewJourney(Context context, PostingSync postingSync){
        Utils.POST_NEW_JOURNEY = true;
        this.context = context;
        declareeRepo = DeclareeRepo.getInstance();
        journeyArrayList = declareeRepo.getJourneyRepo().getAllJourneyForPost(0);
        this.api = CustomerHttpClientCall.getApi(this.context);
        this.postingSync = postingSync;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Runs when AsyncTask finishes doInBackground and again when a network callback invokes it
     * after counting the last journey. While posts are still outstanding, status is false when
     * doInBackground returns, so the framework's call stays silent.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        if(status){
            if(!error){
                postingSync.syncNewJourneyCompleted();
            }
            else {
                postingSync.errorInJourneySync(errorJSON, erroredJourney);
            }
        }
        super.onPostExecute(aVoid);
    }

    /**
     * Builds the transit-endpoint payload, reducing each place to country, city and Google place
     * id. The caller only invokes it when origin and destination are non-null, since both are
     * dereferenced here.
     */
    private PostWebJourney convertJourneyForPost(Journey journey){
        PostWebJourney postWebJourney = new PostWebJourney();

        postWebJourney.setArrival(journey.getArrival());
        postWebJourney.setDeparture(journey.getDeparture());
        postWebJourney.setDestination(new DestinationForPost(journey.getDestination().getCountry(), journey.getDestination().getCity(), journey.getDestination().getGoogleId()));
        postWebJourney.setOrigin(new OriginForPost(journey.getOrigin().getCountry(), journey.getOrigin().getCity(), journey.getOrigin().getGoogleId()));
        postWebJourney.setTransit(journey.isTransit());
        postWebJourney.setVehicle(journey.getVehicle().intValue());
        postWebJourney.setHash(journey.getHash());

        if(journey.getFlight()!=null){
            postWebJourney.setFlight(journey.getFlight());
        }
        // A resource id of 0 or below means no ticket, so null is sent; otherwise the id is sent
        // as text, e.g. 42 becomes "42".
        if(journey.getResource()!=null && journey.getResource().getResourceId()>0){
            postWebJourney.setTicket("" + journey.getResource().getResourceId());
        }
        else {
            postWebJourney.setTicket(null);
        }
        return postWebJourney;
    }

    /**
     * Same mapping as convertJourneyForPost, for the non-transit endpoint, except that the transit
     * flag is not carried.
     */
    private PostWebJourneyNT convertJourneyForPostNT(Journey journey){
        PostWebJourneyNT postWebJourney = new PostWebJourneyNT();

        postWebJourney.setArrival(journey.getArrival());
        postWebJourney.setDeparture(journey.getDeparture());
        postWebJourney.setDestination(new DestinationForPost(journey.getDestination().getCountry(), journey.getDestination().getCity(), journey.getDestination().getGoogleId()));
        postWebJourney.setOrigin(new OriginForPost(journey.getOrigin().getCountry(), journey.getOrigin().getCity(), journey.getOrigin().getGoogleId()));
        postWebJourney.setVehicle(journey.getVehicle().intValue());
        if(journey.getFlight()!=null){
            postWebJourney.setFlight(journey.getFlight());
        }
        if(journey.getResource()!=null && journey.getResource().getResourceId()>0){
            postWebJourney.setTicket("" + journey.getResource().getResourceId());
        }
        else {
            postWebJourney.setTicket(null);
        }
        postWebJourney.setHash(journey.getHash());
        return postWebJourney;
    }

    /**
     * Counts one finished journey and reports whether it was the last. It is synchronized because
     * both the loop and the Retrofit callbacks call it. With three journeys, the third call moves
     * the count to 3 and returns true. The one-element array lets the anonymous callbacks update
     * the count.
     */
    private synchronized boolean journeyFinished(int[] loop) {
        loop[0]++;
        return loop[0] == journeyArrayList.size();
    }

    /**
     * Posts each pending journey and counts every outcome; a null or empty list counts as an
     * immediate success.
     */
    @Override
    protected Void doInBackground(Void... params) {

        String authorizationToken = Preferences.getUserAuthorization(context); // Auth
        final long orgID = Preferences.getSelectedOrganization(context); // OrganizationId
        if (journeyArrayList!=null && journeyArrayList.size()>0) {
            // Counts finished journeys; whichever finishes the last one reports completion
            final int loop[] = {0};
            for (int i = 0; i < journeyArrayList.size(); i++) {
                Utils.SYNCING_JOURNEY = true;
                // A local id of null or 0 has no row to check; otherwise a non-zero server id
                // found for it marks the journey as already uploaded.
                if(journeyArrayList.get(i).getLocalId()!=null && journeyArrayList.get(i).getLocalId()!=0){
                    long id = declareeRepo.getJourneyRepo().getServerIdByLocalId(journeyArrayList.get(i).getLocalId());
                    if(id!=0) {
                        journeyArrayList.get(i).setId(id);
                    }
                }
                // Journeys with a server id are not posted again but are still counted, so the
                // total can still reach the list size.
                if (journeyArrayList.get(i).getId() <= 0) {

                } else {
                    Log.e("PosetNewJourney", "=======Try to post already sync journey localId" + journeyArrayList.get(i).getLocalId());
                    if(journeyFinished(loop)){
                        Utils.SYNCING_JOURNEY = false;
                        Utils.POST_NEW_JOURNEY = false;
                        status = true;
                    }
                    continue;
                }

                long reportId = journeyArrayList.get(i).getReportId();
                // Both payloads need origin and destination, so without them neither is built and
                // the journey is skipped further down.
                boolean hasPlaces = journeyArrayList.get(i).getOrigin()!=null && journeyArrayList.get(i).getDestination()!=null;
                PostWebJourney postWebJourney = hasPlaces ? convertJourneyForPost(journeyArrayList.get(i)) : null;
                PostWebJourneyNT postWebJourneyNT = hasPlaces ? convertJourneyForPostNT(journeyArrayList.get(i)) : null;

                // Both wrappers are always built; the transit flag below decides which one is
                // sent.
                PostJourney postJourney = new PostJourney();
                PostJourneyNT postJourneyNT = new PostJourneyNT();

                postJourney.setPostWebJourney(postWebJourney);
                postJourneyNT.setPostWebJourney(postWebJourneyNT);

                final long localReportId = journeyArrayList.get(i).getLocalReportId();

                if(hasPlaces) {

                    // A report id below 1 means the journey was stored without a server report id.
                    // The local report may have been uploaded since, so its server id is fetched
                    // and used if set.
                    if (reportId < 1) {
                        mJourney = declareeRepo.getJourneyRepo().getReportJourney(localReportId);
                        mReport = DeclareeRepo.getInstance().getReportRepo().getReportData(localReportId);
                        if(mReport!=null && mReport.getId() != null){
                            reportId = mReport.getId();
                        }
                    }


                    // Copied into a final local so the anonymous callbacks can capture it.
                    final long finalReportId = reportId;
                    if (finalReportId > 0) {

                        final int finalJourneyLoop = i;
                        // Transit journeys go to postNewJourney with the transit payload, and all
                        // others go to postNewJourneyNT.
                        if (postJourney.getPostWebJourney().isTransit() ) {
                            Call<WebResponseJourney> call = api.postNewJourney(authorizationToken, orgID, finalReportId, postJourney);
                            call.enqueue(new Callback<WebResponseJourney>() {
                                @Override
                                public void onResponse(Call<WebResponseJourney> call, Response<WebResponseJourney> response) {
                                    // Only status 200 counts as success; any other code, including
                                    // other 2xx codes, is handled as an error.
                                    if (response.code() == 200) {
                                        Journey journey = response.body().getJourney();
                                        // The server's journey carries no local ids, so they are
                                        // copied from the posted journey before it is stored with
                                        // sync status 1.
                                        journey.setLocalId(journeyArrayList.get(finalJourneyLoop).getLocalId());
                                        journey.setLocalReportId(localReportId);
                                        journey.setSyncStatus(1);
                                        // Only the transit branch writes the resolved server
                                        // report id onto the stored journey.
                                        journey.setReportId(finalReportId);

                                        // Resources returned by the server are tagged with the
                                        // current organization and user before saving.
                                        if(journey.getResource()!=null){
                                            journey.getResource().setOrg_id(Preferences.getSelectedOrganization(context));
                                            journey.getResource().setUser_id(Preferences.getCurrentUser(context));
                                        }

                                        declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);

                                        // The count is taken after the database write, so
                                        // completion is reported only after the last reply is
                                        // stored.
                                        if(journeyFinished(loop)){
                                            Log.d(TAG, "SYNC COMPLETED LOOP " + loop[0]);
                                             Utils.SYNCING_JOURNEY = false;
                                            Utils.POST_NEW_JOURNEY = false;
                                            status = true;
                                            // Called directly because doInBackground has already
                                            // returned. status is raised for this call and lowered
                                            // afterwards so that no other onPostExecute call
                                            // notifies the listener again.
                                            onPostExecute(null);
                                            status = false;
                                        }


                                    } else {
                                        // If reading the body fails, errorJSON keeps its previous
                                        // value, which is empty on the first failure.
                                        try {
                                            errorJSON = response.errorBody().string();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        error = true;
                                        // A failed journey is still counted, so one failure does
                                        // not stop completion from being reported.
                                        erroredJourney = journeyArrayList.get(finalJourneyLoop);
                                        if(journeyFinished(loop)){
                                            Log.d(TAG, "SYNC COMPLETED LOOP " + loop[0]);
                                            Utils.SYNCING_JOURNEY = false;
                                            Utils.POST_NEW_JOURNEY = false;
                                            status = true;
                                            onPostExecute(null);
                                            status = false;
                                        }
                                        Log.d(TAG, "onResponse: ERRRRRRRRROR");
                                    }
                                }

                                @Override
                                public void onFailure(Call<WebResponseJourney> call, Throwable t) {
                                    // A transport failure shows a proxy error and records the
                                    // exception message in place of a server body.
                                    Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                                    Log.e(TAG, "onFailure: ",t.getCause() );
                                    error = true;
                                    erroredJourney = journeyArrayList.get(finalJourneyLoop);
                                    errorJSON = "Service call failure : " + t.getMessage();
                                    if(journeyFinished(loop)){
                                        Log.d(TAG, "SYNC COMPLETED LOOP " + loop[0]);
                                        Utils.SYNCING_JOURNEY = false;
                                        Utils.POST_NEW_JOURNEY = false;
                                        status = true;
                                        onPostExecute(null);
                                        status = false;
                                    }
                                }
                            });
                        }
                        else {
                            Call<WebResponseJourney> callNT = api.postNewJourneyNT(authorizationToken, orgID, finalReportId, postJourneyNT);
                            callNT.enqueue(new Callback<WebResponseJourney>() {
                                @Override
                                public void onResponse(Call<WebResponseJourney> call, Response<WebResponseJourney> response) {
                                    if (response.code() == 200) {
                                        Journey journey = response.body().getJourney();
                                        // Handled like the transit reply, except that the server
                                        // report id is not written onto the stored journey.
                                        journey.setLocalId(journeyArrayList.get(finalJourneyLoop).getLocalId());
                                        journey.setLocalReportId(localReportId);
                                        journey.setSyncStatus(1);

                                        if(journey.getResource()!=null){
                                            journey.getResource().setOrg_id(Preferences.getSelectedOrganization(context));
                                            journey.getResource().setUser_id(Preferences.getCurrentUser(context));
                                        }

                                        declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);

                                        if(journeyFinished(loop)){
                                            Log.d(TAG, "SYNC COMPLETED LOOP " + loop[0]);
                                            Utils.SYNCING_JOURNEY = false;
                                            Utils.POST_NEW_JOURNEY = false;
                                            status = true;
                                            onPostExecute(null);
                                            status = false;
                                        }


                                    } else {
                                        try {
                                            errorJSON = response.errorBody().string();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        error = true;
                                        erroredJourney = journeyArrayList.get(finalJourneyLoop);
                                        if(journeyFinished(loop)){
                                            Log.d(TAG, "SYNC COMPLETED LOOP " + loop[0]);
                                            Utils.SYNCING_JOURNEY = false;
                                            Utils.POST_NEW_JOURNEY = false;
                                            status = true;
                                            onPostExecute(null);
                                            status = false;
                                        }
                                        Log.d(TAG, "onResponse: ERRRRRRRRROR");
                                    }
                                }

                                @Override
                                public void onFailure(Call<WebResponseJourney> call, Throwable t) {
                                    Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                                    Log.e(TAG, "onFailure: ",t.getCause() );
                                    error = true;
                                    erroredJourney = journeyArrayList.get(finalJourneyLoop);
                                    errorJSON = "Service call failure : " + t.getMessage();
                                    if(journeyFinished(loop)){
                                        Log.d(TAG, "SYNC COMPLETED LOOP " + loop[0]);
                                        Utils.SYNCING_JOURNEY = false;
                                        Utils.POST_NEW_JOURNEY = false;
                                        status = true;
                                        onPostExecute(null);
                                        status = false;
                                    }
                                }
                            });
                        }
                    } else {
                        // Reached when neither the journey nor its local report has a server id,
                        // so the journey cannot be posted yet. mJourney was loaded in the
                        // report-id lookup above, which always runs on this path. A non-zero
                        // report flag is set to 2, and a flag of 0 is left as is.
                        int reportPullFlag = DeclareeRepo.getInstance().getReportRepo().getReportStatus(mJourney.getLocalReportId());
                        if(reportPullFlag!=0){
                            DeclareeRepo.getInstance().getReportRepo().updateReportStatus(mJourney.getLocalReportId(), 2);
                        }
                        // The global flags are cleared here even if other posts are still pending.
                        // status becomes true only if this journey is the last one counted.
                        status = false;
                        Utils.SYNCING_JOURNEY = false;
                        Utils.POST_NEW_JOURNEY = false;
                        if(journeyFinished(loop)){
                            status = true;
                        }
                    }

                }
                else {
                    // A journey without origin or destination is counted and dropped from this
                    // pass, and it stays unsynced locally.
                    status = false;
                    Utils.SYNCING_JOURNEY = false;
                    Utils.POST_NEW_JOURNEY = false;
                    if(journeyFinished(loop)){
                        status = true;
                    }
                    Log.d(TAG, "doInBackground: NO ORIGIN OR DESTINATION");
                }
            }
        }
        else {
            // Nothing to post, so the flags are cleared and status is set, which lets the
            // framework's onPostExecute report success right away.
            Utils.SYNCING_JOURNEY = false;
            Utils.POST_NEW_JOURNEY = false;
            status = true;
        }
        return null;
    }
}

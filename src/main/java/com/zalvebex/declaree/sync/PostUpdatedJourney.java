/*
 * Pushes locally edited journeys to the server in the background and tells a listener once every
 * journey has been handled. The constructor loads the journeys to post and raises a global flag.
 * doInBackground resolves each journey's server id, builds a transit or non-transit request body,
 * and enqueues an asynchronous call. Each response, failure or locally skipped journey advances
 * one shared counter. Whichever path handles the last journey clears the global flags and sets
 * status, and onPostExecute then fires the listener.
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
import com.zalvebex.declaree.pojo.WebResponseJourney;
import com.zalvebex.declaree.util.Preferences;
import com.zalvebex.declaree.util.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostUpdatedJourney extends AsyncTask<Void, Void, Void> {

    /**
     * Retrofit service used for both update endpoints, obtained in the constructor from the
     * context.
     */
    DeclareeApi api;

    private String TAG = getClass().getSimpleName();
    /**
     * Set true only by the path that handles the last journey, or when there is nothing to post;
     * onPostExecute checks it and resets it before notifying, so the listener fires only after
     * such a set.
     */
    private boolean status = false;
    PostUpdatedJourneySync postingSync;
    DeclareeRepo declareeRepo;
    /**
     * Loaded once in the constructor; callbacks read it later by the index they captured, so it
     * must not be reordered while requests are in flight.
     */
    ArrayList<Journey> journeyArrayList;
    Context context;

    /**
     * Implemented by the caller to learn that every journey has been posted, skipped or has
     * failed.
     */
    public interface PostUpdatedJourneySync {
        void syncUpdatedJourneyCompleted();
    }

    /**
     * Runs on the caller's thread, so the repository query for journeys to post happens here
     * rather than in doInBackground. POST_NEW_JOURNEY stays true until the last journey is handled
     * or the list is found empty.
     */
    public PostUpdatedJourney(Context context, PostUpdatedJourneySync postingSync) {
        Utils.POST_NEW_JOURNEY = true;
        this.context = context;
        this.declareeRepo = DeclareeRepo.getInstance();
        this.journeyArrayList = declareeRepo.getJourneyRepo().getAllJourneyForPost(2);
        this.api = CustomerHttpClientCall.getApi(this.context);
        this.postingSync = postingSync;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    /**
     * Invoked both by AsyncTask after doInBackground returns and directly by the Retrofit
     * callbacks with null; the status check decides which of these calls notifies the listener.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        if (status) {
            status = false;
            postingSync.syncUpdatedJourneyCompleted();
        }
        super.onPostExecute(aVoid);
    }

    /**
     * Post-increments the shared counter and compares the old value with size - 1. With 3
     * journeys, successive calls see 0, 1 and 2, and only the third returns true, whatever order
     * the callbacks arrive in. It is synchronized so concurrent callbacks cannot lose an
     * increment, and it must run exactly once per journey for completion to be reported.
     */
    private synchronized boolean isLastJourney(int[] loop) {
        return loop[0]++ == journeyArrayList.size() - 1;
    }

    /**
     * Builds the transit request body. Destination, origin and vehicle are dereferenced without
     * checks, so each must be non-null on the journey.
     */
    private PostWebJourney converJourneyForPost(Journey journey) {

        PostWebJourney journey1 = new PostWebJourney();
        journey1.setArrival(journey.getArrival());
        journey1.setDeparture(journey.getDeparture());
        journey1.setDestination(new DestinationForPost(journey.getDestination().getCountry(), journey.getDestination().getCity(), journey.getDestination().getGoogleId()));
        journey1.setOrigin(new OriginForPost(journey.getOrigin().getCountry(), journey.getOrigin().getCity(), journey.getOrigin().getGoogleId()));
        journey1.setVehicle(journey.getVehicle().intValue());
        journey1.setTransit(journey.isTransit());
        journey1.setHash(journey.getHash());

        if (journey.getFlight() != null){
            journey1.setFlight(journey.getFlight());
        }
        // The ticket is the resource id as text when it is positive, for example 42 becomes "42";
        // a missing resource or an id of 0 or less sends null.
        if (journey.getResource() != null && journey.getResource().getResourceId() > 0) {
            journey1.setTicket("" + journey.getResource().getResourceId());
        } else {
            journey1.setTicket(null);
        }
        return journey1;
    }

    /**
     * Same mapping as converJourneyForPost, except that this body carries no transit field.
     */
    private PostWebJourneyNT converJourneyForPostNT(Journey journey) {

        PostWebJourneyNT journey1 = new PostWebJourneyNT();
        journey1.setArrival(journey.getArrival());
        journey1.setDeparture(journey.getDeparture());
        journey1.setDestination(new DestinationForPost(journey.getDestination().getCountry(), journey.getDestination().getCity(), journey.getDestination().getGoogleId()));
        journey1.setOrigin(new OriginForPost(journey.getOrigin().getCountry(), journey.getOrigin().getCity(), journey.getOrigin().getGoogleId()));
        journey1.setVehicle(journey.getVehicle().intValue());
        journey1.setHash(journey.getHash());
        if (journey.getFlight() != null){
            journey1.setFlight(journey.getFlight());
        }
        if (journey.getResource() != null && journey.getResource().getResourceId() > 0) {
            journey1.setTicket("" + journey.getResource().getResourceId());
        } else {
            journey1.setTicket(null);
        }
        return journey1;
    }

    @Override
    protected Void doInBackground(Void... voids) {

        // Read once and reused for every request in this run.
        String authorization = Preferences.getUserAuthorization(context);
        long organizationId = Preferences.getSelectedOrganization(context);

        if (journeyArrayList != null && journeyArrayList.size() > 0) {

            // Counts finished journeys; the callback that handles the last one reports completion
            final int[] loop = {0};
            for (int i = 0; i < journeyArrayList.size(); i++) {

                // A stored local id may map to a server id; a result of 0 means none is known, and
                // the journey keeps its own id.
                if (journeyArrayList.get(i).getLocalId() != null && journeyArrayList.get(i).getLocalId() != 0) {
                    long finalServerId = declareeRepo.getJourneyRepo().getServerIdByLocalId(journeyArrayList.get(i).getLocalId());
                    if (finalServerId != 0) {
                        journeyArrayList.get(i).setId(finalServerId);
                    }
                }

                // Only journeys with a positive server id can be updated remotely; others go to
                // the branch that stores them locally with sync status 0.
                if (journeyArrayList.get(i).getId() > 0) {
                    Utils.SYNCING_JOURNEY_EDITED = true;
                    // Held in final locals so the anonymous callbacks can capture them.
                    final long serverReportId = journeyArrayList.get(i).getReportId();

                    // Both bodies are built, but only one is sent, chosen by the transit flag
                    // below.
                    PostWebJourney postWebJourney = converJourneyForPost(journeyArrayList.get(i));
                    PostWebJourneyNT postWebJourneyNT = converJourneyForPostNT(journeyArrayList.get(i));

                    PostJourney postJourney = new PostJourney();
                    PostJourneyNT postJourneyNT = new PostJourneyNT();

                    postJourney.setPostWebJourney(postWebJourney);
                    postJourneyNT.setPostWebJourney(postWebJourneyNT);

                    final long localReportId = journeyArrayList.get(i).getLocalReportId();
                    // Because && binds tighter than ||, either body qualifies when it has an
                    // origin, a destination and a positive server report id.
                    if (postJourney.getPostWebJourney().getOrigin() != null && postJourney.getPostWebJourney().getDestination() != null && serverReportId > 0 ||
                            postJourneyNT.getPostWebJourney().getOrigin() != null && postJourneyNT.getPostWebJourney().getDestination() != null && serverReportId > 0) {

                        if (postJourney.getPostWebJourney().isTransit()) {

                            // The captured index lets the callback copy the local id from the same
                            // list element it was sent for.
                            final int finalJourneyLoop = i;
                            api.postUpdatedJourney(authorization, organizationId, serverReportId, journeyArrayList.get(i).getId(), postJourney).enqueue(new Callback<WebResponseJourney>() {
                                @Override
                                public void onResponse(Call<WebResponseJourney> call, Response<WebResponseJourney> response) {
                                    // Only HTTP 200 is treated as success; any other code,
                                    // including other 2xx codes, falls to the error branch.
                                    if (response.code() == 200) {

                                        // The server's journey replaces the local row, keyed by
                                        // the local id and local report id, and is marked with
                                        // sync status 1.
                                        Journey journey = response.body().getJourney();
                                        journey.setLocalId(journeyArrayList.get(finalJourneyLoop).getLocalId());
                                        journey.setLocalReportId(localReportId);
                                        journey.setSyncStatus(1);
                                        if (journey.getResource() != null) {
                                            // An attached resource is stamped with the current
                                            // organization and user before saving.
                                            journey.getResource().setOrg_id(Preferences.getSelectedOrganization(context));
                                            journey.getResource().setUser_id(Preferences.getCurrentUser(context));
                                        }
                                        long updateServer = declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);
                                        Log.d(TAG, "onResponse: updateServer Journey->" + updateServer);

                                        // Counting happens after the database write, so the last
                                        // journey is stored before completion is reported.
                                        if (isLastJourney(loop)) {
                                            Log.d(TAG, "SYNC COMPLETED LOOP " + loop[0]);
                                            Utils.SYNCING_JOURNEY_EDITED = false;

                                            Utils.POST_NEW_JOURNEY = false;
                                            status = true;
                                            // The response can arrive after doInBackground has
                                            // returned, so the callback calls onPostExecute itself
                                            // to deliver the listener.
                                            onPostExecute(null);
                                        }
                                    } else {
                                        // A non-200 reply still counts as handled, so one rejected
                                        // journey does not block completion.
                                        if (isLastJourney(loop)) {
                                            Log.d(TAG, "SYNC COMPLETED LOOP " + loop[0]);
                                            Utils.SYNCING_JOURNEY_EDITED = false;

                                            Utils.POST_NEW_JOURNEY = false;
                                            status = true;
                                            onPostExecute(null);
                                        }
                                        Log.d(TAG, "onResponse: ERRRRRRRRROR");
                                    }
                                }

                                @Override
                                public void onFailure(Call<WebResponseJourney> call, Throwable t) {
                                    // A network failure is shown to the user and is also counted,
                                    // just like a reply.
                                    Utils.showProxyError(context, t.getCause(), t.getMessage(), null);

                                    Log.e(TAG, "onFailure: ", t.getCause());
                                    if (isLastJourney(loop)) {
                                        Log.d(TAG, "SYNC COMPLETED LOOP " + loop[0]);
                                        Utils.SYNCING_JOURNEY_EDITED = false;

                                        Utils.POST_NEW_JOURNEY = false;
                                        status = true;
                                        onPostExecute(null);
                                    }
                                }
                            });

                        } else {
                            // Non-transit journeys go to the separate endpoint with the body that
                            // has no transit field.
                            Call<WebResponseJourney> call = api.postUpdatedJourneyNT(authorization, organizationId, serverReportId, journeyArrayList.get(i).getId(), postJourneyNT);
                            final int finalJourneyLoop = i;
                            call.enqueue(new Callback<WebResponseJourney>() {
                                @Override
                                public void onResponse(Call<WebResponseJourney> call, Response<WebResponseJourney> response) {
                                    if (response.code() == 200) {
                                        Journey journey = response.body().getJourney();
                                        journey.setLocalId(journeyArrayList.get(finalJourneyLoop).getLocalId());
                                        journey.setLocalReportId(localReportId);

                                        journey.setSyncStatus(1);
                                        if (journey.getResource() != null) {
                                            journey.getResource().setOrg_id(Preferences.getSelectedOrganization(context));
                                            journey.getResource().setUser_id(Preferences.getCurrentUser(context));
                                        }
                                        long updateServer = declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);
                                        Log.d(TAG, "onResponse: updateServer Journey->" + updateServer);

                                        if (isLastJourney(loop)) {
                                            Log.d(TAG, "SYNC COMPLETED LOOP " + loop[0]);
                                            Utils.SYNCING_JOURNEY_EDITED = false;

                                            Utils.POST_NEW_JOURNEY = false;
                                            status = true;
                                            onPostExecute(null);
                                        }
                                    } else {
                                        if (isLastJourney(loop)) {
                                            Log.d(TAG, "SYNC COMPLETED LOOP " + loop[0]);
                                            Utils.SYNCING_JOURNEY_EDITED = false;

                                            Utils.POST_NEW_JOURNEY = false;
                                            status = true;
                                            onPostExecute(null);
                                        }
                                        Log.d(TAG, "onResponse: ERRRRRRRRROR");
                                    }
                                }

                                @Override
                                public void onFailure(Call<WebResponseJourney> call, Throwable t) {
                                    Utils.showProxyError(context, t.getCause(), t.getMessage(), null);
                                    Log.e(TAG, "onFailure: ", t.getCause());
                                    if (isLastJourney(loop)) {
                                        Log.d(TAG, "SYNC COMPLETED LOOP " + loop[0]);
                                        Utils.SYNCING_JOURNEY_EDITED = false;

                                        Utils.POST_NEW_JOURNEY = false;
                                        status = true;
                                        onPostExecute(null);
                                    }
                                }
                            });
                        }
                    } else {
                        // A skipped journey is counted but onPostExecute is not called here; if it
                        // was last, the set status is picked up by the AsyncTask call that follows
                        // doInBackground.
                        Log.d(TAG, "doInBackground: NO ORIGIN OR DESTINATION");
                        if (isLastJourney(loop)) {
                            Log.d(TAG, "SYNC COMPLETED LOOP " + loop[0]);
                            Utils.SYNCING_JOURNEY_EDITED = false;

                            Utils.POST_NEW_JOURNEY = false;
                            status = true;
                        }
                    }
                } else {
                    // With no server id, the journey is saved locally with sync status 0 and
                    // counted as handled.
                    Journey journey = journeyArrayList.get(i);
                    journey.setSyncStatus(0);
                    declareeRepo.getJourneyRepo().insertOrUpdateJourney(journey);
                    if (isLastJourney(loop)) {
                        Log.d(TAG, "SYNC COMPLETED LOOP " + loop[0]);
                        Utils.SYNCING_JOURNEY_EDITED = false;

                        Utils.POST_NEW_JOURNEY = false;
                        status = true;
                    }
                }
            }
        } else {
            // With nothing to post, the flags are cleared at once and the framework's
            // onPostExecute notifies the listener.
            Utils.POST_NEW_JOURNEY = false;
            Utils.SYNCING_JOURNEY_EDITED = false;
            status = true;
        }
        // Returns as soon as all requests are enqueued; their callbacks finish the work
        // afterwards.
        return null;
    }
}

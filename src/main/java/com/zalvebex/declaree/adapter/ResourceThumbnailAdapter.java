/*
 * Binds a list of attached resources as thumbnail cells, followed by one trailing footer cell that
 * holds an add button. getItemCount reports one more than the list size, and getItemViewType marks
 * the last position as the footer, so creation and binding branch on that view type. Thumbnails
 * are loaded by a per-holder Picasso instance from a dot-prefixed file in a thumbnail folder on
 * external storage. Taps either hand the resource to the hosting context through ResourceInterface
 * or open the downloaded file directly. The footer's add button follows the report state and the
 * static edit flags of three activities, while add, addFromTrip and remove change the shared list
 * and notify the view.
 */
package com.zalvebex.declaree.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvebex.declaree.R;
import com.zalvebex.declaree.activity.AdvanceViewAct;
import com.zalvebex.declaree.activity.ExpenseDetailActivity;
import com.zalvebex.declaree.activity.ImageViewer;
import com.zalvebex.declaree.activity.JourneyViewAct;
import com.zalvebex.declaree.pojo.Resources;
import com.zalvebex.declaree.util.Constants;
import com.zalvebex.declaree.util.Utils;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class ResourceThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes; getItemViewType only ever returns these two.
     */
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_VIEW = 1;
    private static String TAG = ResourceThumbnailAdapter.class.getSimpleName();
    /**
     * The adapter keeps the caller's list rather than a copy: add and remove change it in place,
     * and its size decides where the footer sits.
     */
    private ArrayList<Resources> imageFileList;
    private Context context;
    /**
     * Obtained by casting the context, so both constructors throw ClassCastException if the
     * context does not implement ResourceInterface.
     */
    private ResourceInterface resourceInterface;
    /**
     * Set in onBindViewHolder when the footer is bound; addFromTrip reads it later to hide the add
     * button.
     */
    private FooterViewHolder footerViewHolder;
    /**
     * Open by default, which leaves the add button to the edit flags; only the four-argument
     * constructor changes it.
     */
    private int reportState = Constants.ReportStatusOpen;
    /**
     * When true, the footer allows at most one resource: the add button hides once the list is
     * non-empty.
     */
    private boolean fromJourney = false;

    public ResourceThumbnailAdapter(ArrayList<Resources> imageFileList, Context context) {
        this.imageFileList = imageFileList;
        this.context = context;
        resourceInterface = (ResourceInterface) context;


    }

    public ResourceThumbnailAdapter(ArrayList<Resources> imageFileList, Context context, boolean fromJourney, int reportState) {
        this.imageFileList = imageFileList;
        this.context = context;
        resourceInterface = (ResourceInterface) context;
        this.fromJourney = fromJourney;
        this.reportState = reportState;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == TYPE_FOOTER) {
            View footerView = LayoutInflater.from(context).inflate(R.layout.resource_thumbnail_footer, parent, false);
            return new ResourceThumbnailAdapter.FooterViewHolder(footerView);
        } else if (viewType == TYPE_VIEW) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_resource_thumbnail, parent, false);
            return new ViewHolder(v);
        }
        return null;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_VIEW) {
            if (position < 0 && position > imageFileList.size())
                return;

            final ViewHolder viewHolder = (ViewHolder) holder;

            final String fileName = imageFileList.get(position).getName();
            final String contentType = imageFileList.get(position).getContent_type();
            // The thumbnail is a hidden, dot-prefixed copy, while the full file keeps the plain
            // name; for fileName a.jpg these are .../Thumbnail/.a.jpg and .../Download/a.jpg.
            final String thumbnailPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Thumbnail/" + "." + fileName;
            final String downloadPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Declaree/Download/" + fileName;

            File loadFile = new File(thumbnailPath);


            // Each holder builds its own Picasso once, with a 10000000-byte memory cache, and
            // reuses it on every later bind.
            if (viewHolder.picasso == null) {
                viewHolder.picasso = new Picasso.Builder(context)
                    .memoryCache(new LruCache(10000000))
                    .listener(new Picasso.Listener() {
                        @Override
                        public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {
                            // Allows one retry per bind: the first failure reloads the same URI
                            // without reading from or writing to the memory cache, and a second
                            // failure ends at the error drawable.
                            if (viewHolder.retried)
                                return;
                            viewHolder.retried = true;
                            picasso.load(uri)
                                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                                    .fit()
                                    .placeholder(R.drawable.expenses) // optional
                                    .error(R.drawable.expenses)         // optional
                                    .into(viewHolder.img_thumbnail);

                        }
                    })
                    .build();
            }
            // Reset before loading so that a recycled holder gets a fresh single retry for the new
            // item.
            viewHolder.retried = false;
            final Picasso picasso = viewHolder.picasso;

            // PDFs get a fixed icon instead of a thumbnail file.
            if (contentType.equals("application/pdf")) {
                picasso.load(R.drawable.pdf_icon2).placeholder(R.drawable.expenses).error(R.drawable.expenses).into(viewHolder.img_thumbnail);
            } else {
                picasso.load(loadFile).placeholder(R.drawable.expenses).error(R.drawable.expenses).into(viewHolder.img_thumbnail);
            }


            // Reads holder.getAdapterPosition() at click time rather than the bound position,
            // because inserts and removals shift items after binding.
            viewHolder.img_thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Constants.CAN_ADD_IMAGE) {
                        // ADD IMAGE ... DELETE IMAGE DIALOG
                        try {
                            resourceInterface.viewDeleteResource(contentType, downloadPath, fileName, imageFileList.get(holder.getAdapterPosition()).getLocalId(), holder.getAdapterPosition());
                        } catch (Exception e) {
                            Utils.showToastMsgShort(context, context.getString(R.string.index_error));
                            e.printStackTrace();
                        }
                    } else {

                        if (contentType.equals("application/pdf")) {
                            File pdfFile = new File(downloadPath);
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            try {
                                // Add below code to open from File provider
                                if (Build.VERSION.SDK_INT >= 24) {
                                    Uri pdfURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", pdfFile);
                                    intent.setDataAndType(pdfURI, "application/pdf");
                                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                } else {
                                    intent.setDataAndType(Uri.fromFile(new File(downloadPath)), "application/pdf");

                                }

                                try {
                                    Utils.showToastMsgShort(context, context.getString(R.string.opening_file));
                                    // A failure to start the viewer, such as no app handling PDFs,
                                    // is only logged.
                                    context.startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            Intent imgIntent = new Intent(context, ImageViewer.class);
                            imgIntent.putExtra("path", downloadPath);
                            // NEW_TASK lets the viewer start even when the context is not an
                            // Activity.
                            imgIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(imgIntent);
                        }

                    }


                }
            });
        }
        if (holder.getItemViewType() == TYPE_FOOTER) {
            footerViewHolder = (FooterViewHolder) holder;

            // The add button is hidden for submitted, closed or final-approved reports; in every
            // other state it depends on the edit flags below.
            if (reportState == Constants.ReportStatusSubmitted || reportState == Constants.ReportStatusClosed || reportState == Constants.ReportStatusFinalApproved) {
                footerViewHolder.img_add.setVisibility(View.GONE);
            } else {
                // These flags are static fields on three activities, so any one of them being set
                // enables editing here, whichever screen hosts the adapter.
                if (ExpenseDetailActivity.edit || JourneyViewAct.edit || AdvanceViewAct.edit) {

                    // Example: fromJourney with one resource hides the button; fromJourney with an
                    // empty list shows it only while the journey or advance screen is editing, and
                    // expense editing alone does not count.
                    if (fromJourney && imageFileList.size() > 0) {
                        footerViewHolder.img_add.setVisibility(View.GONE);
                    } else if (fromJourney) {
                        if (JourneyViewAct.edit || AdvanceViewAct.edit)
                            footerViewHolder.img_add.setVisibility(View.VISIBLE);
                        else
                            footerViewHolder.img_add.setVisibility(View.GONE);
                    } else {
                        footerViewHolder.img_add.setVisibility(View.VISIBLE);
                    }


                } else {
//                Hide image add button
                    footerViewHolder.img_add.setVisibility(View.GONE);
                }


                // The listener is attached only in this non-locked branch.
                footerViewHolder.img_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        resourceInterface.addImageDialog();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still shows one cell with the add button.
        return imageFileList.size() + 1;
    }

    private boolean isPositionFooter(int position) {
        // The footer sits at index size, one past the last resource.
        return position == imageFileList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isPositionFooter(position)) {
            return TYPE_FOOTER;
        }
        return TYPE_VIEW;
    }


    /**
     * Accepts positions 0 to size inclusive, where size appends just before the footer; null or
     * out-of-range input is silently ignored.
     */
    public void add(Resources resources, int position) {
        if (resources != null && position >= 0 && position <= imageFileList.size()) {
            imageFileList.add(position, resources);
            notifyItemInserted(position);
        }

    }


    /**
     * Same insert as add, then hides the add button so a trip keeps a single resource; this relies
     * on the footer having been bound already.
     */
    public void addFromTrip(Resources resources, int position) {
        if (resources != null && position >= 0 && position <= imageFileList.size()) {
            imageFileList.add(position, resources);
            notifyItemInserted(position);
            footerViewHolder.img_add.setVisibility(View.GONE);
        }

    }

    /**
     * Skips -1, RecyclerView's NO_POSITION; any other out-of-range index throws from
     * ArrayList.remove.
     */
    public void remove(int position) {
        if (position != -1) {
            imageFileList.remove(position);
            notifyItemRemoved(position);
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_thumbnail;
        /**
         * Created lazily on the first bind and kept for the life of the holder.
         */
        Picasso picasso;
        /**
         * Per-bind retry guard, read and set by the Picasso failure listener.
         */
        boolean retried;

        public ViewHolder(View itemView) {
            super(itemView);
            img_thumbnail = itemView.findViewById(R.id.img_thumbnail);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        public ImageView img_add;

        public FooterViewHolder(View itemView) {
            super(itemView);
            img_add = itemView.findViewById(R.id.img_addResource);
        }
    }

    /**
     * Implemented by the context passed to the constructor; the footer calls addImageDialog and
     * thumbnails call viewDeleteResource.
     */
    public interface ResourceInterface {
        void addImageDialog();

        void imageAdded();

        /**
         * localDbId comes from Resources.getLocalId and resourcePosition is the adapter position
         * at the moment of the click.
         */
        void viewDeleteResource(String type, String path, String fileName, long localDbId, int resourcePosition);

    }

}

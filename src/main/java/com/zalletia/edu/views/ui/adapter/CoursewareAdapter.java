/*
 * Lists a course's courseware files and lets the user download, open or configure each one.
 * Binding compares each row's file name, taken from the courseware URL, with the names in the
 * downloaded-files list. A match stores the local path in the download icon's tag, and no match
 * stores an empty tag. A click reads that tag: an empty tag starts a download through
 * DownloadManager, a .pdf path opens the in-app preview, and any other path goes to
 * DeviceInfoKt.openFile. In setting mode a setting icon opens CoursewareDialog.
 */
package com.zalletia.edu.views.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalletia.edu.R;
import com.zalletia.edu.download.DownloadInfo;
import com.zalletia.edu.download.DownloadManager;
import com.zalletia.edu.download.DownloadObserver;
import com.zalletia.edu.util.DateUtil;
import com.zalletia.edu.util.DeviceInfoKt;
import com.zalletia.edu.util.FileNameUtils;
import com.zalletia.edu.util.FileUtils;
import com.zalletia.edu.model.AppState;
import com.zalletia.edu.model.entity.CoursewareBean;
import com.zalletia.edu.model.entity.FileBean;
import com.zalletia.edu.views.ui.activities.teacher.course.PDFPreviewActivity;
import com.zalletia.edu.views.ui.dialogs.CoursewareDialog;

import java.io.File;
import java.util.List;

public class CoursewareAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The caller's list object; removeCourseware removes from it directly.
     */
    private List<CoursewareBean> coursewares;
    /**
     * Must not be null, since onBindViewHolder reads its size and onComplete appends to it;
     * matching against it uses the file name only.
     */
    private List<FileBean> downloadedFiles;
    private CoursewareDialog.CoursewareListener settingListener;
    /**
     * When true, every row shows its setting icon; toggleSettingMode flips it and redraws all
     * rows.
     */
    private boolean settingMode = false;

    public CoursewareAdapter(Context context, List<CoursewareBean> coursewares, List<FileBean> files, CoursewareDialog.CoursewareListener settingListener) {
        this.context = context;
        this.coursewares = coursewares;
        this.downloadedFiles = files;
        this.settingListener = settingListener;
    }

    public void setCoursewares(List<CoursewareBean> coursewares) {
        this.coursewares = coursewares;
        notifyDataSetChanged();
    }

    public void toggleSettingMode() {
        settingMode = !settingMode;
        notifyDataSetChanged();
    }

    /**
     * The index must be a current position in the list; the redraw that follows rebinds every row,
     * so positions and tags line up again.
     */
    public void removeCourseware(int index) {
        coursewares.remove(index);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item_courseware, parent, false);
        return new CoursewareHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CoursewareHolder coursewareHolder = (CoursewareHolder) holder;
        if (settingMode) {
            coursewareHolder.coursewareSetting.setVisibility(View.VISIBLE);
        } else {
            coursewareHolder.coursewareSetting.setVisibility(View.GONE);
        }
        // A recycled row may still show another file's download progress.
        coursewareHolder.coursewareDownloadProgress.setVisibility(View.GONE);
        // The icon is shown again because progress events may have hidden it while this view
        // displayed another row.
        coursewareHolder.coursewareDownload.setVisibility(View.VISIBLE);
        CoursewareBean courseware = coursewares.get(position);
        // The displayed name doubles as the match key: it is compared with downloaded file names
        // here and with the download's file name during progress.
        String fileName = FileNameUtils.getNameFromUrl(courseware.getFile());
        coursewareHolder.coursewareName.setText(fileName);
        coursewareHolder.coursewareCreateTime.setText(DateUtil.formatMillis(courseware.getCreateTime(), DateUtil.DATE_TIME_PATTERN));
        // Example: with downloaded files a.pdf and b.doc and a row named b.doc, the first pass
        // sets the download icon and an empty tag. The second pass finds the match, sets the local
        // path and returns. With no match, the last pass leaves the empty tag.
        if (downloadedFiles.size() > 0) {
            for (FileBean file : downloadedFiles) {
                if (file.getName().equals(fileName)) {
                    coursewareHolder.coursewareDownload.setImageResource(R.drawable.ic_undownload);
                    coursewareHolder.coursewareDownload.setTag(file.getPath());
                    // Nothing follows the loop, so returning only stops the search at the first
                    // match.
                    return;
                } else {
                    coursewareHolder.coursewareDownload.setImageResource(R.drawable.ic_download);
                    coursewareHolder.coursewareDownload.setTag("");
                }
            }
        } else {
            coursewareHolder.coursewareDownload.setImageResource(R.drawable.ic_download);
            coursewareHolder.coursewareDownload.setTag("");
        }
    }

    @Override
    public int getItemCount() {
        return coursewares == null ? 0 : coursewares.size();
    }

    class CoursewareHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coursewareSetting)
        ImageView coursewareSetting;
        @BindView(R.id.coursewareTypeImg)
        ImageView coursewareTypeImg;
        @BindView(R.id.coursewareName)
        TextView coursewareName;
        @BindView(R.id.coursewareCreateTime)
        TextView coursewareCreateTime;
        @BindView(R.id.coursewareDownload)
        ImageView coursewareDownload;
        @BindView(R.id.coursewareDownloadProgress)
        ProgressBar coursewareDownloadProgress;

        public CoursewareHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * One handler serves all three ids; the holder's view binding calls it with the clicked
         * view.
         */
        @OnClick({R.id.coursewareSetting, R.id.coursewareDownload, R.id.coursewareRoot})
        void onClicked(View view) {
            switch (view.getId()) {
                case R.id.coursewareSetting:
                    // The layout position is read at click time so it matches the current list
                    // index; it is passed to CoursewareDialog with the file id and
                    // settingListener.
                    int settingPosition = getLayoutPosition();
                    new CoursewareDialog(context,
                            coursewares.get(settingPosition).getFileId(), settingPosition,
                            settingListener).show();
                    break;
                // a click on the row acts like a click on the download button
                case R.id.coursewareRoot:
                case R.id.coursewareDownload:
                    // an empty tag means the file has not been downloaded yet
                    if (TextUtils.isEmpty((String) coursewareDownload.getTag())) {
                        int downloadPosition = getLayoutPosition();
                        String url = coursewares.get(downloadPosition).getFile();
                        // TYPE_TMP selects the download's directory; onComplete later rebuilds the
                        // file path from the same type and the download's file name.
                        DownloadManager.getInstance().download(url, FileUtils.TYPE_TMP, new DownloadObserver() {
                            @Override
                            public void onNext(Object o) {
                                // Each progress event arrives as an Object and is cast to
                                // DownloadInfo; an event of any other type would throw
                                // ClassCastException.
                                setDownloadInfo((DownloadInfo) o);
                            }

                            @Override
                            public void onComplete() {
                                Toast.makeText(context, "下载完成", Toast.LENGTH_SHORT).show();
                                // The path is the TYPE_TMP directory plus the file name from the
                                // observer's downloadInfo, so it must be the same directory the
                                // download was given.
                                final File file = new File(FileUtils.getTypeDirectory(FileUtils.TYPE_TMP) + File.separator + downloadInfo.getFileName());
                                FileUtils.scanMediaFile(context, file);
                                // Kept with the downloaded files, so the row showing this file now
                                // binds its local path and the next click opens it instead of
                                // downloading it again.
                                downloadedFiles.add(new FileBean(null, file.getPath(), String.valueOf(file.length()), file.getName()));
                                notifyDataSetChanged();
                            }

                            @Override
                            public void setDownloadInfo(DownloadInfo downloadInfo) {
                                // The parent call runs before the row check below, so it happens
                                // even when this row now shows another file.
                                super.setDownloadInfo(downloadInfo);
                                // Shown only while this row still shows the file.
                                if (!downloadInfo.getFileName().equals(coursewareName.getText().toString())) return;
                                coursewareDownload.setVisibility(View.INVISIBLE);
                                coursewareDownloadProgress.setVisibility(View.VISIBLE);
                                // Example: a total of 5000000 and a current length of 1250000 draw
                                // a bar that is one quarter full.
                                coursewareDownloadProgress.setMax((int) downloadInfo.getTotalLength());
                                coursewareDownloadProgress.setProgress((int) downloadInfo.getCurrentLength());
                            }
                        });
                    } else if (((String) coursewareDownload.getTag()).endsWith(".pdf")) {
                        // A downloaded PDF opens in the app's own viewer.
                        AppState.getCache().put("fileName", coursewareName.getText().toString());
                        // The Intent carries no extras; the name and the tag's local path reach
                        // the preview only through AppState's cache under these two keys.
                        AppState.getCache().put("filePath", coursewareDownload.getTag());
                        context.startActivity(new Intent(context, PDFPreviewActivity.class));
                    } else {
                        // A downloaded file that is not a PDF, such as a path ending in .ppt, is
                        // passed by its local path to DeviceInfoKt.openFile.
                        DeviceInfoKt.openFile(context, (String) coursewareDownload.getTag());
                    }
                    break;
            }
        }
    }
}

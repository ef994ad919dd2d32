/*
 * Shows a dialog that downloads an installer package from a URL into the app's cache folder,
 * reports whole-percent progress and then opens the system installer for it. newInstance puts the
 * URL in the arguments. onCreateView binds the views, reads the URL, fixes the target path and
 * starts the download. startUpdate makes a main-thread Handler and a worker thread; the worker
 * opens the connection and hands the streams to UpdateAsyncTask, which copies the bytes and posts
 * DOWN_OK or DOWN_ERROR to that Handler. The Handler either launches the installer or reports the
 * failure, then dismisses the dialog.
 */
package com.zg.newpoem.time.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zg.newpoem.time.R;
import com.zg.newpoem.time.utlis.Logger;
import com.zg.newpoem.time.utlis.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadFragment extends DialogFragment {

    private static final String TAG = "UpdateService";
    @BindView(R.id.notificationTitle)
    TextView notificationTitle;
    @BindView(R.id.notificationProgress)
    ProgressBar notificationProgress;
    @BindView(R.id.notificationPercent)
    TextView notificationPercent;
    private View view;
    private Context mContext;

    private String url;

    /**
     * Message codes sent from the download code to the Handler in startUpdate.
     */
    private static final int DOWN_ERROR = 0;

    private static final int DOWN_OK = 1;

    private String apkPath;// 放在应用自己的缓存文件夹，别的应用换不了安装包

    /**
     * Used for both the connect and the read timeout, in milliseconds.
     */
    private static final int TIMEOUT = 5 * 1000;// 超时

    public static DownLoadFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        DownLoadFragment fragment = new DownLoadFragment();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
        // 自定义对话框大小，宽，高
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the screen width less 56 pixels, e.g. 1080 becomes 1024; height keeps the
        // window's current value.
        getDialog().getWindow().setLayout(dm.widthPixels - 56, getDialog().getWindow().getAttributes().height);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // 使圆角和背景透明
        // Touches outside do not close the dialog, but the back key still can, which is why the
        // Handler checks isAdded.
        getDialog().setCanceledOnTouchOutside(false);
        view = inflater.inflate(R.layout.fragment_hint, container, false);
        ButterKnife.bind(this, view);
        // The fragment must be created through newInstance so that the arguments hold the URL.
        url = getArguments().getString("url");
        apkPath = new File(getContext().getCacheDir(), "本软件.apk").getAbsolutePath();
        init();
        return view;
    }

    private void init() {
        notificationTitle.setText("正在下载...请稍后");
        notificationPercent.setText("0%");
        notificationProgress.setMax(100);
        startUpdate();
    }

    private File getFile(String filePath) {
        return new File(filePath);
    }

    /**
     * 开始下载安装包
     */
    public void startUpdate() {

        // Created here on the main thread, so its messages are handled there and may touch the
        // views.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (!isAdded()) {
                    return;// 对话框已关掉（如按了返回键），不再提示或安装
                }
                switch (msg.what) {
                    case DOWN_ERROR:
                        notificationTitle.setText("下载失败");
                        ToastUtil.show(getActivity(),"下载失败");
                        dismiss();
                        break;
                    case DOWN_OK:
                        // 安装app
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // From Android 7.0 a file URI cannot be handed to another app, so the file
                        // is shared through a FileProvider content URI. The authority must match a
                        // provider the app declares and the file's folder must be among its paths,
                        // or getUriForFile throws.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            Logger.e(TAG, "download text===>getContext()com.zg.newpoem.time");
                            Logger.e(TAG, "download text===>getContext()" + getContext());
                            Uri contentUri = FileProvider.getUriForFile(
                                    getContext(), "com.zg.newpoem.time.fileprovider",
                                    getFile(apkPath));
                            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                        } else {
                            intent.setDataAndType(Uri.fromFile(getFile(apkPath)), "application/vnd.android.package-archive");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // The installer is started through the fragment's context before the
                        // dialog is dismissed; the context is still there because isAdded was
                        // checked.
                        getContext().startActivity(intent);
                        notificationTitle.setText("下载完成");
                        ToastUtil.show(getActivity(),"完成");
                        dismiss();
                        break;
                }
            }
        };
        // The network work runs off the main thread; any exception thrown by downloadUpdateFile
        // becomes a DOWN_ERROR message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    downloadUpdateFile(url, handler);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.sendMessage(handler.obtainMessage(DOWN_ERROR));
                }
            }
        }).start();
    }

    /**
     * 下载文件
     *
     * @param down_url 文件url
     * @param handler  下载结果更新UI
     * @throws Exception
     */
    public void downloadUpdateFile(String down_url, Handler handler) throws Exception {

        URL url = new URL(down_url);
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        // Asks for an uncompressed body so getContentLength reports the byte count that will
        // actually be read, which the percentages rely on.
        urlConnection.setRequestProperty("Accept-Encoding", "identity");
        urlConnection.setConnectTimeout(TIMEOUT);
        urlConnection.setReadTimeout(TIMEOUT);
        int totalSize = urlConnection.getContentLength();
        // Only 404 is rejected here; other error codes make getInputStream throw, which also
        // reaches the DOWN_ERROR path in startUpdate.
        if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
            throw new Exception("fail!");
        }
        InputStream in = urlConnection.getInputStream();

        try {
            File apkFile = getFile(apkPath);
            // createNewFile leaves an existing file in place, and the stream is opened with append
            // false, which truncates it, so the old content is replaced.
            apkFile.createNewFile();
            apkFile.setWritable(Boolean.TRUE);
            apkFile.setReadable(true, false);// 7.0 以前的安装程序按路径读它
            FileOutputStream fos = new FileOutputStream(apkFile, false);
            // From here the task owns both streams and closes them; totalSize is passed as its
            // only parameter.
            new UpdateAsyncTask(in, fos, handler).execute(totalSize);
        } catch (IOException e) {
            e.printStackTrace();
            in.close();
            handler.sendMessage(handler.obtainMessage(DOWN_ERROR));
        }
    }

    private class UpdateAsyncTask extends AsyncTask<Integer, Integer, Boolean> {
        private InputStream in;
        private FileOutputStream fos;
        private Handler handler;

        public UpdateAsyncTask(InputStream inputStream, FileOutputStream outputStream, Handler handler) {
            in = inputStream;
            fos = outputStream;
            this.handler = handler;
        }

        @Override
        protected Boolean doInBackground(Integer... params) {
            // Progress is a whole percent, published only when it rises. With totalSize 2,000,000,
            // after 20,480 bytes now = 2,048,000 / 2,000,000 = 1, so 1% is sent once, and nothing
            // more is sent until 40,000 bytes give 2.
            int totalSize = params[0];
            int downloadCount = 0;
            int updateCount = 0;
            byte[] buffer = new byte[1024];
            try {
                int readsize = 0;
                while ((readsize = in.read(buffer)) != -1) {
                    fos.write(buffer, 0, readsize);
                    downloadCount += readsize;
                    int now = downloadCount * 100 / totalSize;
                    if (updateCount < now) {
                        updateCount = now;
                        Logger.d(TAG, "update: " + updateCount + "%");
                        publishProgress(updateCount);
                    }
                }
            } catch (Exception e) {
                Logger.d(TAG, "download err===>\n");
                e.printStackTrace();
                // Any read or write failure yields false, which onPostExecute turns into
                // DOWN_ERROR.
                return false;
            } finally {
                // Both streams are closed whether the copy finished or failed.
                try {
                    fos.close();
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            int progress = values[0];
            notificationTitle.setText("正在下载...请稍后");
            notificationPercent.setText(progress + "%");
            notificationProgress.setProgress(progress);
            notificationProgress.setMax(100);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Hands the outcome back to the Handler, which does the install or the error handling.
            if (result) {
                handler.sendMessage(handler.obtainMessage(DOWN_OK));
            } else {
                handler.sendMessage(handler.obtainMessage(DOWN_ERROR));
            }
            super.onPostExecute(result);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

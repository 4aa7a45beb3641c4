/*
 * Uploads one image together with form fields as a multipart POST and returns the parsed
 * UploadNoteImageResultInfo to the listener. doInBackground passes the URL varargs to upload.
 * upload signs mParams2 against the first URL, adds the signature and the shared headers to the
 * request, sends the fields and the file, and reports percent progress to progressListener while
 * the body is written. A failed upload is signalled to progressListener as progress -1. The
 * possibly null result still reaches the listener through BaseAsyncTask.onPostExecute.
 */
package com.torneza.async;

import com.torneza.bean.CustomMultipartEntity;
import com.torneza.bean.UploadNoteImageResultInfo;
import com.torneza.itf.IPostProgressListener;
import com.torneza.itf.OnPostResultListener;
import com.torneza.middlewarelibrary.util.DataUtil;
import com.torneza.middlewarelibrary.util.HttpUtil;
import com.torneza.middlewarelibrary.util.LjLogUtil;
import com.torneza.middlewarelibrary.util.Tools;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * 上传图片（装修笔记）
 *
 */
public class UploadNoteImageTask extends BaseAsyncTask {

    private String filePath;
    Map<String, String> mParams2; // 所有参数
    IPostProgressListener progressListener; // 上传进度事件带监听

    public UploadNoteImageTask(OnPostResultListener<UploadNoteImageResultInfo> listener,
                               String filePath, Map<String, String> myParams, IPostProgressListener progressListener) {
        super(listener);
        this.filePath = filePath;
        this.mParams2 = myParams;
        this.progressListener = progressListener;
    }

    @Override
    protected UploadNoteImageResultInfo doInBackground(String... urls) {
        return upload(urls);
    }

    /**
     * Total body size. It is set just before sending so the progress callback can divide by it,
     * and it is zero until then.
     */
    long contentLength;
    /**
     * 提交图片
     *
     * @param urls url为接口地址
     * @return
     */
    public UploadNoteImageResultInfo upload(String... urls) {
        // Only urls[0] is used, both as the target and as input to the signature. An empty array
        // throws before any request is built.
        HttpPost post = new HttpPost(urls[0]);
        HttpUtil util = HttpUtil.getInstance();
        HttpClient client = HttpUtil.getHttpClient();

        // 根据params获取认证sign串
        String sign = util.getSign(urls[0],
                mParams2);
        // The signature is stored in the header map inherited from BaseAsyncTask, so the loop
        // below sends it with the other common headers.
        params.put("Authorization", sign);


        for (java.util.Map.Entry entry : (java.util.Set<java.util.Map.Entry>) params
                .entrySet()) {
            // 请求头的值可能含有认证信息，只记录名称
            LjLogUtil.error("homelink", (String) entry.getKey());
            post.addHeader((String) entry.getKey(), (String) entry.getValue());
        }

        String result = null;

        try {
            CustomMultipartEntity entity = new CustomMultipartEntity(
                    new CustomMultipartEntity.ProgressListener() {
                        @Override
                        public void transferred(long num) {
                            if (progressListener != null) {
                                // Float division turns bytes sent into a fraction. For example,
                                // 512 of 2048 bytes gives 0.25, which is reported as 25.
                                float s = (float) num / (float) contentLength;
                                int progress = (int) (s * 100);
                                progressListener.onProgress(progress);
                            }
                        }
                    });


            // 把所有post参数(比如内容,title等)加入到entity里面
            for (java.util.Map.Entry<String, String> entry : mParams2
                    .entrySet()) {
                LjLogUtil.error("homelink", entry.getKey() + "="
                        + entry.getValue());
                entity.addPart(entry.getKey(), new StringBody(entry.getValue(), Charset.forName("UTF-8")));
            }

            // 把文件图像加入到entity里面
            File file = new File(filePath); // 文件路径，含文件名
            // A missing file does not stop the upload. The request is then sent with only the text
            // fields.
            if(file.exists()){
                entity.addPart("file_data", new FileBody(file,"image/jpeg"));
            }
            post.setEntity(entity);

            // Read after all parts are added so the total includes the file, and before execute so
            // transferred sees the final total.
            contentLength = entity.getContentLength();

            // execute发出请求
            HttpResponse response = client.execute(post);
            StatusLine status = response.getStatusLine();
            int statusCode = status.getStatusCode(); // 服务器返回的状态码
            // The body is read for any status. Only a 2xx response is passed to handleResult, but
            // the parsing below runs on whatever body came back.
            result = util.readEntity(response
                    .getEntity()); // 获取服务器返回的result

            if (statusCode >= HttpStatus.SC_OK
                    && statusCode < HttpStatus.SC_MULTIPLE_CHOICES) {
                util.handleResult(result);
            }

            LjLogUtil.error("homelink", "url=" + urls[0] + "\nresult="
                    + result);

        } catch (Exception e) {
            // A failure before the body is read leaves result null. Parsing is then skipped and
            // the upload counts as failed below.
            e.printStackTrace();
        } finally {
            // abort runs on every path and releases the connection. By this point the body has
            // already been read into result.
            post.abort();
        }

        UploadNoteImageResultInfo entry = null;
        try {
            if (!Tools.isEmpty(result)) {
                // 解析数据
                entry = new DataUtil().fromJson(result.toString(),
                        UploadNoteImageResultInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An upload counts as successful only with a parsed object, non-null data and errno 0.
        // Anything else sends -1 to progressListener, but the parsed object is still returned, so
        // the listener must check errno as well.
        if (entry == null || entry.data == null || entry.errno != 0) {
            // 上传失败
            if (progressListener != null) {
                progressListener.onProgress(-1);
            }
        }

        return entry;
    }

}

/*
 * Sends a GET for the request's url, adding If-Modified-Since and If-None-Match from validators
 * cached in DownloadDbManager, and decides from the response whether the chain continues. execute2
 * stores the current call and request in fields that fetchAndValidate reads, so it must run first.
 * A 2xx response sets the total length and keeps the fresh validators on the request. A 304
 * continues unless a completed, non-resumable download can be reported as done, and any other
 * status fails the task with an error code.
 */
package download.task;

import android.text.TextUtils;

import app.log.DownloadRequest;
import app.log.DownloadTask;
import app.log.HttpClientHolder;
import app.log.InterceptorChain;
import app.provider.StorageUtils;
import app.download.task.DownloadCall;
import download.store.DownloadDbManager;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 服务器响应检查器
 */
public class ResponseChecker implements TaskStep {

    public final OkHttpClient client = HttpClientHolder.getClient();

    public DownloadCall task;
    public DownloadRequest request;

    @Override
    public boolean execute2(InterceptorChain chain) {
        task = chain.getTask();
        request = task.getItem();
        Request httpRequest = buildRequest(request);
        return fetchAndValidate(httpRequest);
    }

    /**
     * 构建缓存请求
     *
     * @param request 下载请求
     * @return 一个 OkHttp Request
     */
    public final Request buildRequest(DownloadRequest request) {
        String url = request.getUrl();
        StorageUtils.Storage storage = DownloadDbManager.getInstance().findCache(url); //先从本地缓存数据库找缓存
        Request.Builder builder = new Request.Builder();
        //拿到：etag、last-modified 用以检验缓存
        builder.get();
        // identity asks the server not to compress the body, so Content-Length matches the number
        // of bytes downloaded.
        builder.addHeader("Accept-Encoding", "identity");
        builder.url(url);
        if (storage != null) {
            String etag = storage.second;
            String lastModified = storage.first;
            if (!TextUtils.isEmpty(lastModified)) {
                builder.addHeader("If-Modified-Since", lastModified);
            }
            if (!TextUtils.isEmpty(etag)) {
                builder.addHeader("If-None-Match", etag);
            }
        }
        return builder.build();
    }

    /**
     * 发送请求，并且前置校验响应的合法性
     *
     * @param httpRequest OkHttp 请求
     * @return 是否校验成功（根据响应码和 Content-Length 判断）
     */
    public final boolean fetchAndValidate(Request httpRequest) {
        DownloadTask task = this.task.getTask();
        // try-with-resources closes the response; only the headers and status code are used here.
        try (Response response = client.newCall(httpRequest).execute()) {
            Headers headers = response.headers();
            String lastModified = headers.get("Last-Modified");
            String eTag = headers.get("ETag");
            int responseCode = response.code();
            if (response.isSuccessful()) {  //全新下载
                long serverContentLength = parseContentLength(headers);
                // A missing, unparsable or zero length fails with 1004, because ChunkDownloader
                // splits this length into byte ranges.
                if (serverContentLength <= 0) {
                    task.fail(1004);
                    return false;
                }
                task.setTotalLength(serverContentLength);
                // The validators are only kept on the request here; TaskFinisher writes them to
                // the database once the download finishes.
                request.setStorage(new StorageUtils.Storage(request.getUrl(), lastModified, eTag)); //保存【web资源】的最新状态

            } else if (responseCode == 304) {
                //资源未修改
                if (task.isDownloadComplete() && !request.isResumable()) {
                    task.setProgress(task.getTotalLength());
                    task.setResumeState(1);
                    return false;
                }
            } else if (responseCode == 404) {
                task.fail(1002);
                return false;
            } else {
                task.fail(1003);
                return false;
            }
            return true;
        } catch (IOException e) {
            // Network failures use 2001, the code ChunkDownloader also checks.
            task.fail(2001);
        } catch (NumberFormatException e) {
            task.fail(1004);
        }
        return false;
    }

    public final long parseContentLength(Headers headers) {
        // Long.parseLong throws NumberFormatException for a missing header (null) as well as for
        // bad text, so both give -1.
        String length = headers.get("Content-Length");
        try {
            return Long.parseLong(length);
        } catch (NumberFormatException ignore) {
        }
        return -1;
    }

}

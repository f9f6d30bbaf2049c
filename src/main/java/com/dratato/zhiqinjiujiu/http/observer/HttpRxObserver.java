/*
 * Turns each raw response or stream error into exactly one of the two abstract callbacks, tagged
 * with the address given to the constructor. The Disposable from onSubscribe is kept so callers
 * can cancel. Every terminal path disposes it first, so isDisposed already reports the request as
 * finished when the page's callback runs. Throwables are mapped by type: HTTP status errors keep
 * the status as the code, IO errors get the network code, and anything else gets the parse code.
 */
package com.dratato.zhiqinjiujiu.http.observer;

import com.alibaba.fastjson.JSON;
import com.dratato.zhiqinjiujiu.database.UpdateManager;
import com.dratato.zhiqinjiujiu.http.exception.ApiException;
import com.dratato.zhiqinjiujiu.http.retrofit.HttpResponseBody;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * 接口结果的处理：把返回的统一格式 {code, message, data} 转成
 * onSuccess(data的JSON文本, url)（code为"0"）或 onError(ApiException(code, message), url)。
 * -40、-60（需要选择登录身份/站点）时data是可选项的数组，放在ApiException的msg中交给页面。
 * 网络错误、HTTP错误和无法解析的返回也转成ApiException。
 * 成功的返回先交给UpdateManager（登录、个人信息、应用配置的数据存到本地），再回调onSuccess。
 */
public abstract class HttpRxObserver implements Observer<ResponseBody> {

    /** 网络连接失败 */
    private static final String CODE_NETWORK_ERROR = "-1000";
    /** 返回的数据无法解析 */
    private static final String CODE_PARSE_ERROR = "-1001";

    private final String mUrl;
    /**
     * Null until onSubscribe, so before then cancel does nothing and isDisposed returns false.
     */
    private Disposable mDisposable;

    /**
     * @param url 请求地址（如 "?s=api/login/login"），原样回传给onSuccess/onError
     */
    public HttpRxObserver(String url) {
        mUrl = url;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        onStart(d);
    }

    @Override
    public void onNext(ResponseBody body) {
        // 先结束订阅，回调中关闭加载框时isDisposed()已为true，不会当成用户取消
        cancel();
        HttpResponseBody response;
        try {
            // body.string() reads the whole body before fastjson parses it. Any read or JSON
            // exception collapses to null and is reported as a parse error.
            response = JSON.parseObject(body.string(), HttpResponseBody.class);
        } catch (Exception e) {
            response = null;
        }
        // A body without a code, such as {"data":1}, counts as unparseable just like invalid JSON.
        if (response == null || response.getCode() == null) {
            onError(new ApiException(CODE_PARSE_ERROR, "数据解析错误"), mUrl);
            return;
        }
        String code = response.getCode();
        // Null data becomes "", so onSuccess and the -40/-60 branch never receive null.
        String data = response.getData() == null ? "" : response.getData();
        if ("0".equals(code)) {
            // Local data is stored before onSuccess, so the page's callback can already read the
            // updated values.
            UpdateManager.newUpdateManager().updateLocalDataBefore(data, mUrl);
            onSuccess(data, mUrl);
        } else if ("-40".equals(code) || "-60".equals(code)) {
            // Here msg holds the data text, not the message field.
            onError(new ApiException(code, data), mUrl);
        } else {
            // A missing message becomes "", so getMsg never returns null on this path.
            onError(new ApiException(code, response.getMessage() == null ? "" : response.getMessage()), mUrl);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Dispose first, for the same reason as in onNext.
        cancel();
        ApiException apiException;
        if (e instanceof HttpException) {
            int httpCode = ((HttpException) e).code();
            // For example, a 502 status becomes code "502" with 502 also shown in the message.
            apiException = new ApiException(String.valueOf(httpCode), "服务器开小差了(" + httpCode + ")，请稍后重试");
        } else if (e instanceof IOException) {
            apiException = new ApiException(CODE_NETWORK_ERROR, "网络连接失败，请检查网络");
        } else {
            // Any other Throwable, such as a runtime exception raised inside the chain, is
            // reported with the parse code.
            apiException = new ApiException(CODE_PARSE_ERROR, "数据解析错误");
        }
        onError(apiException, mUrl);
    }

    @Override
    public void onComplete() {
        // 页面生命周期结束时请求在没有结果的情况下完成，也算结束
        cancel();
    }

    /**
     * 取消请求，之后不再回调
     */
    public void cancel() {
        // Disposes only once; repeated calls, or calls before subscription, do nothing.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * 请求是否已结束（已有结果或已取消）
     */
    public boolean isDisposed() {
        return mDisposable != null && mDisposable.isDisposed();
    }

    protected abstract void onStart(Disposable d);

    protected abstract void onError(ApiException e, String url);

    /**
     * response is always the data text as a String, even though the parameter is typed Object.
     */
    protected abstract void onSuccess(Object response, String url);
}

/*
 * Subclasses must name a concrete T, because OKHttpHelper reads the type argument from the
 * subclass's declaration at run time.
 */
package cn.brimetec.chat.kit.net;

/**
 * The outcome of an OKHttpHelper request, delivered on the main thread. T is the type the answer is
 * read as: String gives the raw body, StatusResult the whole envelope, any other type its "result".
 */
public abstract class SimpleCallback<T> {

    public abstract void onUiSuccess(T t);

    public abstract void onUiFailure(int code, String msg, String data);
}

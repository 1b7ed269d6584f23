package app.util.helpers;

import android.net.Uri;
import android.os.RemoteException;

import androidx.activity.ComponentActivity;

import app.main.core.snackbar.SnackbarListener;

import com.google.android.material.snackbar.Snackbar;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.lang.reflect.Type;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;

public class CommonUtils {

    public static ViewModelStore getViewModelStore(Fragment fragment, String modelJsonToParse, String json) {
        ComponentActivity activity = fragment.requireActivity();
        Objects.requireNonNull(activity, modelJsonToParse);
        ViewModelStore viewModelStore = activity.getViewModelStore();
        Objects.requireNonNull(viewModelStore, json);
        return viewModelStore;
    }

    public static String concatIntStringInt(int parseInt, String valueOfResult1, int count) {
        StringBuilder builder = new StringBuilder().append(parseInt);
        builder.append(valueOfResult1);
        builder.append(count);
        return builder.toString();
    }

    public static String concatIntStringIntStringInt(int parseInt, String valueOfResult1, int count, String concat, int valueOfResult2) {
        StringBuilder builder = new StringBuilder().append(parseInt);
        builder.append(valueOfResult1);
        builder.append(count);
        builder.append(concat);
        builder.append(valueOfResult2);
        return builder.toString();
    }

    public static String appendSimpleNames(Class tClass, StringBuilder result, String array, String label) {
        StringBuilder builder1 = result.append(tClass.getSimpleName());
        StringBuilder builder2 = builder1.append(array);
        StringBuilder builder3 = builder2.append(tClass.getSimpleName());
        StringBuilder builder4 = builder3.append(label);
        String str = builder4.toString();
        return str;
    }

    public static float scaleOffset(float value, float mPrevOffset, float mLastChildPressDuration, float mCurrentPrimaryOrientedScroll) {
        return (value - mPrevOffset) * mLastChildPressDuration + mCurrentPrimaryOrientedScroll;
    }

    public static int sumInts(int mLastHoverTouchX, int mLastPrefetchNeighborPosition, int mLastPrefetchNeighborPosition2, int mLastPrefetchNeighborPosition3) {
        return mLastHoverTouchX + mLastPrefetchNeighborPosition + mLastPrefetchNeighborPosition2 + mLastPrefetchNeighborPosition3;
    }

    public static String concatStringInt(String fetchFundJsonData, int num) {
        StringBuilder FloatanotherValue = new StringBuilder();
        FloatanotherValue.append(fetchFundJsonData);
        FloatanotherValue.append(num);
        String FundData = FloatanotherValue.toString(); // Capture result
        return FundData;
    }

    public static String concatStringIntString(String registerAsDisconnected, int cancel, String concat) {
        StringBuilder builder = new StringBuilder().append(registerAsDisconnected);
        builder.append(cancel);
        builder.append(concat);
        return builder.toString();
    }

    public static String concatStringIntStringInt(String string, int toString, String sbToString, int roundedStr) {
        StringBuilder builder = new StringBuilder().append(string);
        builder.append(toString);
        builder.append(sbToString);
        builder.append(roundedStr);
        return builder.toString();
    }

    public static String concatStringLong(String attemptToRestart, long attemptNumber) {
        StringBuilder builder = new StringBuilder().append(attemptToRestart);
        builder.append(attemptNumber);
        return builder.toString();
    }

    public static String concatStringUri(String attemptRestart, Uri attemptNumber) {
        StringBuilder builder = new StringBuilder().append(attemptRestart);
        builder.append(attemptNumber);
        return builder.toString();
    }

    public static String concatStringFragmentString(String urlId, Fragment hidProfile, String valueOfResult) {
        StringBuilder builder = new StringBuilder().append(urlId);
        builder.append(hidProfile);
        builder.append(valueOfResult);
        return builder.toString();
    }

    public static String concatStringObject(String requestbody, Object getuuid) {
        StringBuilder builder = new StringBuilder().append(requestbody);
        builder.append(getuuid);
        return builder.toString();
    }

    public static String concatTwoStrings(String tvNetworkType, String connectionType) {
        StringBuilder builder = new StringBuilder().append(tvNetworkType);
        builder.append(connectionType);
        return builder.toString();
    }

    public static String concatThreeStrings(String request, String verb, String formattedDate) {
        StringBuilder builder = new StringBuilder().append(request);
        builder.append(verb);
        builder.append(formattedDate);
        return builder.toString();
    }

    public static String concatStringType(String id, Type type) {
        StringBuilder builder = new StringBuilder().append(id);
        builder.append(type);
        return builder.toString();
    }

    public static RemoteException logRemoteException(String token, Throwable none) {
        android.util.Log.w("Ads", token, none);
        RemoteException none1 = new RemoteException();
        return none1;
    }

    public static String appendIntString(StringBuilder apiRequestModel, int viewId, String id) {
        apiRequestModel.append(viewId);
        apiRequestModel.append(id);
        String model = apiRequestModel.toString();
        return model;
    }

    public static String appendTwoStrings(StringBuilder apiRequestModel, String getuuid, String id) {
        apiRequestModel.append(getuuid);
        apiRequestModel.append(id);
        String requestModel = apiRequestModel.toString();
        return requestModel;
    }

    public static String appendThreeStrings(StringBuilder apiRequestModel, String getuuid, String tvNetworkType, String userAgent) {
        apiRequestModel.append(getuuid);
        apiRequestModel.append(tvNetworkType);
        apiRequestModel.append(userAgent);
        String requestModel = apiRequestModel.toString();
        return requestModel;
    }

    public static String appendFourStrings(StringBuilder sb0, String str1, String str2, String str3, String str4) {
        sb0.append(str1);
        sb0.append(str2);
        sb0.append(str3);
        sb0.append(str4);
        String model = sb0.toString();
        return model;
    }

    public static String appendPositionDescription(XmlPullParser formattedDate, StringBuilder apiRequestModel, String getuuid) {
        apiRequestModel.append(formattedDate.getPositionDescription());
        apiRequestModel.append(getuuid);
        String model = apiRequestModel.toString();
        return model;
    }

    public static StringBuilder newBuilderWithString(String errorMessage) {
        StringBuilder PairresponseErrorBody = new StringBuilder();
        return PairresponseErrorBody.append(errorMessage);
    }

    public static StringBuilder newBuilderWithStringIntString(String errorMessage, int statusCode, String other) {
        StringBuilder PairresponseErrorBody = new StringBuilder();
        PairresponseErrorBody.append(errorMessage);
        PairresponseErrorBody.append(statusCode);
        return PairresponseErrorBody.append(other);
    }

    public static StringBuilder newBuilderWithTwoStrings(String StringErrorbody, String responseCode) {
        StringBuilder PairresponseErrorBody = new StringBuilder();
        PairresponseErrorBody.append(StringErrorbody);
        return PairresponseErrorBody.append(responseCode);
    }

    public static StringBuilder newBuilderWithThreeStrings(String request, String verb, String other) {
        StringBuilder PairresponseErrorBody = new StringBuilder();
        PairresponseErrorBody.append(request);
        PairresponseErrorBody.append(verb);
        return PairresponseErrorBody.append(other);
    }

    public static void applyFourInts(SupportSQLiteStatement shortCodeResponse, int code, int message, int errorBody, int url) {
        shortCodeResponse.bindNull(code);
        shortCodeResponse.bindNull(message);
        shortCodeResponse.bindNull(errorBody);
        shortCodeResponse.bindNull(url);
    }

    public static ViewModelProvider.Factory getDefaultViewModelFactory(Fragment homeFragment, String homeViewModel) {
        ComponentActivity viewModelStoreOwner = homeFragment.requireActivity();
        Objects.requireNonNull(viewModelStoreOwner, homeViewModel);
        return viewModelStoreOwner.getDefaultViewModelProviderFactory();
    }

    public static void showSnackbarWithAction(Snackbar snapView, String retrySnack) {
        snapView.setAction(retrySnack, new SnackbarListener());
        snapView.show();
    }

    public static void appendFourStringsVoid(StringBuilder getuuid, String requestbody, String s1, String s2, String carbonEmissionSaved) {
        getuuid.append(requestbody);
        getuuid.append(s1);
        getuuid.append(s2);
        getuuid.append(carbonEmissionSaved);
    }
}

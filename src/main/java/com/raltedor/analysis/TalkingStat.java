/*
 * Forwards analytics calls to the TalkingData game analytics SDK. init starts the SDK with the app
 * id and the channel read from manifest metadata, then registers an account with fixed level,
 * server, name, type, age and gender values. onEvent turns a JSON array of eventKey/eventValue
 * objects into one custom event, and the three mission methods pass a mission id through to begin,
 * complete or fail tracking. The event and mission calls return without reporting when their id is
 * empty.
 */
package com.raltedor.analysis;

import android.content.Context;

import com.raltedor.util.AppUtils;
import com.raltedor.util.LogUtils;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TalkingStat implements IStat{

	@Override
	public void init(Context context){

		String channel = AppUtils.getMetaDataValue(context, "APP_CHANNEL");
		LogUtils.d("talkingId:" + StatId.APP_ID);
		LogUtils.d("channel:" + channel);
		TalkingDataGA.init(context, StatId.APP_ID, channel);

		// The SDK's device id serves as the account id, so each device reports as its own account.
		String deviceId = TalkingDataGA.getDeviceId(context);
		LogUtils.d("deviceId --->" + deviceId);
		TDGAAccount account = TDGAAccount.setAccount(deviceId);
		account.setLevel(1);
		account.setGameServer("艾欧尼亚");
		account.setAccountName("风卷残云");
		account.setAccountType(TDGAAccount.AccountType.QQ);
		account.setAge(18);
		account.setGender(TDGAAccount.Gender.MALE);
	}
	
	@Override
	public void onEvent(String eventId,String params){
		// An empty id or empty params skips reporting; a null in either throws here, because
		// isEmpty is called on it.
		if(eventId.isEmpty() || params.isEmpty()){
			return;
		}
		try {
			Map<String, Object> kv = new HashMap<String, Object>();	
			// For example, params [{"eventKey":"level","eventValue":"3"}] gives kv {level=3}. A
			// repeated eventKey keeps the later value. A malformed array, or an item missing
			// either key, throws into the catch, so nothing is sent for the whole event.
			JSONArray eventArray = new JSONArray(params);
			for (int n = 0; n < eventArray.length(); n++) {
				JSONObject keyValuePair = eventArray.getJSONObject(n);
				String eventKey = keyValuePair.getString("eventKey");
				String eventValue = keyValuePair.getString("eventValue");
				LogUtils.d("key:" + eventKey+ "   value:" + eventValue);
				kv.put(eventKey, eventValue);
			}	
			TalkingDataGA.onEvent(eventId, kv);
		} catch (JSONException e) {
			e.printStackTrace();
		}	
	}
	
	@Override
	public void onBegin(String missionId){
		LogUtils.d("onCompleted   missionId:" + missionId);
		if(missionId.isEmpty()){
			return;
		}
		LogUtils.d("onBegin   missionId:" + missionId);
		TDGAMission.onBegin(missionId);
	}
	
	@Override
	public void onCompleted(String missionId){
		LogUtils.d("onCompleted   missionId:" + missionId);
		if(missionId.isEmpty()){
			return;
		}
		TDGAMission.onCompleted(missionId);
	}
	
	@Override
	public void onFailed(String missionId,String cause){
		LogUtils.d("onFailed   missionId:" + missionId + "    cause:" + cause);
		if(missionId.isEmpty()){
			return;
		}
		cause = cause.isEmpty() ? "" : cause;
		TDGAMission.onFailed(missionId, cause);
	}
}

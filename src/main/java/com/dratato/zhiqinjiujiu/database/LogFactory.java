/*
 * Hands out CommonLog objects: createLog(subTag) builds a new one per call, while createLog()
 * reuses one shared instance and resets its tag to CommonLog each time.
 */
package com.dratato.zhiqinjiujiu.database;

/**
 * 用于创建记录活动所需log.
 * 
 */
public class LogFactory {
	private static final String TAG = "CommonLog";
	private static CommonLog log;

	public static CommonLog createLog(String subTag) {
		CommonLog log = new CommonLog();
		log.setTag(subTag);
		return log;
	}

	public static CommonLog createLog() {
		if (log == null) {
			log = new CommonLog();
		}
		log.setTag(TAG);
		return log;
	}

}

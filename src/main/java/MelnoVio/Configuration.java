package MelnoVio;

import javax.microedition.rms.RecordStore;

// Keeps each setting in a record store of its own name, so it survives a restart
public class Configuration {

	public static void Set(String key, String value) {
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			byte[] data = value.getBytes();
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Returns "" for a key that was never set
	public static String Get(String key) {
		try {
			RecordStore store = RecordStore.openRecordStore(key, false);
			byte[] data = store.getRecord(1);
			store.closeRecordStore();
			return new String(data);
		} catch (Exception e) {
			return "";
		}
	}
}

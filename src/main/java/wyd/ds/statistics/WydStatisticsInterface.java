package wyd.ds.statistics;

/**
 * The statistics calls that the native game makes on a statistics extender, each with one JSON
 * string.
 */
public interface WydStatisticsInterface {
	/**
	 * Each jsonArg is one JSON string from the native game; the keys it carries depend on the
	 * method.
	 */
	void initSDK(String jsonArg);

	void startLevel(String jsonArg);

	void failLevel(String jsonArg);

	void finishLevel(String jsonArg);

	void pay(String jsonArg);

	void buy(String jsonArg);

	void use(String jsonArg);

	void otherMethod(String jsonArg);

	void onEvent(String jsonArg);

	void active(String jsonArg);

	String getVersion();
}

package vic.common.network;

public final class R {
	private R() {
	}
}

/*
 * Picks one address from the device's network interfaces. It lists all interfaces, moves those
 * whose name contains a marker string to the end, and takes the first non-loopback address it
 * finds. IPv4 addresses come back unchanged, while IPv6 ones lose their scope suffix and are
 * upper-cased. If the interfaces cannot be enumerated, or no usable address turns up, a
 * SourceException of kind UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED is thrown.
 */
package device.properties;

import android.content.Context;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import atd.source.AliasedValueSource;
import atd.source.SourceException;

import unnamed.StringDecoder;

/**
 * Retrieves the first non-loopback IP address of the device's network interfaces.
 */
public final class IpAddress extends AliasedValueSource {
	@Override
	public final Object getValue(Context context)
			throws SourceException {
		return readIpAddress(context);
	}

	@Override
	public final String getKey() {
		return StringDecoder.decode(-25141281291312L);
	}

	@Override
	public final List<String> getAliases() {
		return Arrays.asList(StringDecoder.decode(-25162756127792L),
				StringDecoder.decode(-25283015212080L));
	}

	protected final String readIpAddress(Context context)
			throws SourceException {
		String hostAddress = null;
		List<NetworkInterface> networkInterfaces;
		try {
			// A SocketException from the enumeration is kept as the cause of the thrown
			// SourceException.
			networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
		} catch (SocketException e) {
			throw new SourceException(
					SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, e);
		}
		// Collections.sort is stable, so interfaces keep their enumeration order within each of
		// the two groups; the comparator only decides which group comes first.
		Collections.sort(networkInterfaces, new Comparator<NetworkInterface>() {
			@Override
			public int compare(NetworkInterface most, NetworkInterface other) {
				// Interfaces whose names contain the marker are ordered after the others.
				String prefix = StringDecoder.decode(-25115511487536L);
				boolean mostHas = most.getName().contains(prefix);
				boolean otherHas = other.getName().contains(prefix);
				// Example: if most has the marker and other lacks it, the result is 1 and most
				// moves later; if both have it or neither does, the result is 0.
				return mostHas == otherHas ? 0 : (otherHas ? -1 : 1);
			}
		});
		outerloop:
		for (NetworkInterface networkInterface : networkInterfaces) {
			for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
				if (address.isLoopbackAddress() == false) {
					hostAddress = address.getHostAddress();
					// Whichever branch runs, the first non-loopback address ends both loops; a
					// colon in the text marks an IPv6 address.
					boolean noColon = hostAddress.indexOf(':') < 0;
					if (noColon) {
						// IPv4, returned as is.
						break outerloop;
					} else {
						// IPv6: drop the scope suffix after '%'.
						int delim = hostAddress.indexOf('%');
						// With no '%', the whole string is kept: "fe80::1%wlan0" and "fe80::1"
						// both become "FE80::1".
						if (delim < 0) {
							delim = hostAddress.length();
						}
						hostAddress = hostAddress.substring(0, delim)
								.toUpperCase(Locale.US);
						break outerloop;
					}
				}
			}
		}

		if (hostAddress != null) return hostAddress;

		throw new SourceException(
				SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
	}

}

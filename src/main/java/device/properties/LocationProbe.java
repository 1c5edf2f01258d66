/*
 * Holds one cached Location that the latitude and longitude value sources share. resolveLocation
 * returns the cached fix when there is one. Otherwise it asks each LocationSource in a fixed
 * order, the fused provider client first and then three LocationManager providers, and stores the
 * first non-null result. The providers are inner classes, so they come from getProviders on a
 * probe instance and read that instance's cache. Once a fix is stored it is not refreshed for the
 * life of the probe.
 */
package device.properties;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Tasks;

import atd.logging.Logger;
import atd.source.AliasedValueSource;
import atd.source.SourceException;
import atd.source.ValueSource;

import unnamed.StringDecoder;

/**
 * Caches the location shared by the location-based value sources.
 */
public final class LocationProbe {
	/**
	 * Stays null until some source returns a fix; it is read and written only inside the
	 * synchronized resolveLocation.
	 */
	private Location lastLocation;

	/**
	 * Each call creates new provider objects, but all of them are bound to this probe and share
	 * its cache; latitude comes first and longitude second.
	 */
	public final Collection<? extends ValueSource> getProviders() {
		return Arrays.asList(new LatitudeProvider(), new
				LongitudeProvider());
	}

	/* The location is looked up through each location source in turn. */
	interface LocationSource {
		/**
		 * A null result tells resolveLocation to move on to the next source.
		 */
		Location getLocation(Context context);
	}

	static final class FallbackProviderLocationSource implements LocationSource {
		@Override
		@SuppressLint("MissingPermission")
		public final Location getLocation(Context context) {
			// The three LocationManager sources differ only in the service and provider names they
			// pass; a missing service gives null, and the lint suppression means no permission
			// check happens before getLastKnownLocation.
			LocationManager lm = (LocationManager)
					context.getSystemService(StringDecoder.decode(-26541440629808L));
			if (lm != null) {
				return lm.getLastKnownLocation(StringDecoder.decode(-26580095335472L));
			}
			return null;
		}
	}

	static final class SecondaryProviderLocationSource implements LocationSource {
		@Override
		@SuppressLint("MissingPermission")
		public final Location getLocation(Context context) {
			LocationManager lm = (LocationManager)
					context.getSystemService(StringDecoder.decode(-26468426185776L));
			if (lm != null) {
				return lm.getLastKnownLocation(StringDecoder.decode(-26507080891440L));
			}
			return null;
		}
	}

	static final class PrimaryProviderLocationSource implements LocationSource {
		@Override
		@SuppressLint("MissingPermission")
		public final Location getLocation(Context context) {
			LocationManager lm = (LocationManager)
					context.getSystemService(StringDecoder.decode(-26369641937968L));
			if (lm != null) {
				return lm.getLastKnownLocation(StringDecoder.decode(-26408296643632L));
			}
			return null;
		}
	}

	static final class FusedLocationSource implements LocationSource {
		/**
		 * Tag passed to Logger for this source's failure messages.
		 */
		private static final String tag = "b";

		@Override
		@SuppressLint("MissingPermission")
		public final Location getLocation(Context context) {
			try {
				// Blocks the calling thread for up to 500 ms while waiting for the fused client's
				// last known location; Tasks.await rejects blocking calls made on the main thread.
				return Tasks.await(LocationServices.getFusedLocationProviderClient(context).getLastLocation(), 500L, TimeUnit.MILLISECONDS);
			} catch (NoClassDefFoundError ignored) {
				// Do nothing
			} catch (InterruptedException ie) {
				Logger.log(tag, StringDecoder.decode(-25708216974384L), ie);
			} catch (ExecutionException ee) {
				Logger.log(tag, StringDecoder.decode(-25901490502704L), ee);
			} catch (TimeoutException te) {
				Logger.log(tag, StringDecoder.decode(-26202138213424L), te);
			}
			return null;
		}
	}

	final synchronized Location resolveLocation(Context context)
			throws SourceException {
		// A cached hit returns at once, so later calls with a different Context still get the
		// first fix.
		if (lastLocation != null) {
			return lastLocation;
		}
		List<LocationSource> sources = getLocationSources();
		for (LocationSource source : sources) {
			// Storing each attempt directly is harmless, because a null result leaves the cache
			// empty for the next source.
			lastLocation = source.getLocation(context);
			if (lastLocation != null) {
				return lastLocation;
			}
		}
		// When every source gives null the cache stays null, so a later call tries all four
		// sources again.
		throw new SourceException(SourceException.ErrorKind.UNSUPPORTED_BY_PLATFORM_OR_DEPRECATED, null);
	}

	private List<LocationSource> getLocationSources() {
		// List order is the priority order in which sources are tried.
		return Arrays.asList(new FusedLocationSource(), new PrimaryProviderLocationSource(),
				new SecondaryProviderLocationSource(), new FallbackProviderLocationSource());
	}

	/**
	 * Both coordinate providers extend this class, so they share its one alias.
	 */
	abstract class LocationProviderBase extends AliasedValueSource {
		private LocationProviderBase() {
		}

		@Override
		public List<String> getAliases() {
			return Collections.singletonList(StringDecoder.decode(-25527828347952L));
		}
	}

	final class LatitudeProvider extends LocationProviderBase {
		@Override
		public final Object getValue(Context context)
				throws SourceException {
			return getLatitude(context);
		}

		@Override
		public final String getKey() {
			return StringDecoder.decode(-26425476512816L);
		}

		protected final Double getLatitude(Context context)
				throws SourceException {
			// Both coordinate getters go through resolveLocation, so once a fix is cached,
			// latitude and longitude come from the same fix.
			return resolveLocation(context).getLatitude();
		}

	}

	final class LongitudeProvider extends LocationProviderBase {
		@Override
		public final Object getValue(Context context)
				throws SourceException {
			return getLongitude(context);
		}

		@Override
		public final String getKey() {
			return StringDecoder.decode(-26446951349296L);
		}

		public final Double getLongitude(Context context)
				throws SourceException {
			return resolveLocation(context).getLongitude();
		}

	}

}

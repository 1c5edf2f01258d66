/*
 * Drives one remote vehicle command (lock, unlock, engage or disengage the immobilizer) from
 * request to confirmed result, swapping fragments to show progress and outcome. initContent reads
 * the command and coordinates from the launch intent, shows a loader and sends the matching
 * RemoteApi request; engage and disengage requests go out through onPrimaryAction and
 * onSecondaryAction. A true response starts refreshState, which fetches the profile and re-arms
 * pollTimer until the profile shows the target state. The pending flag links these paths: it
 * blocks Back, keeps polling alive, and lets the 10-second check posted in initContent show a
 * failure dialog whose button (request code 1001) closes the activity.
 */
package com.obvetix.readyto;

import android.os.Bundle;

import com.obvetix.readyto.models.RestApiError;
import com.obvetix.readyto.models.RestApiErrorData;
import com.obvetix.readyto.ui.dialogs.ActionMessageDialog;
import com.obvetix.readyto.ui.dialogs.MessageDialog;
import com.obvetix.readyto.ui.fragments.immobilizer.ImmobilizerDisengageFragment;
import com.obvetix.readyto.ui.fragments.immobilizer.ImmobilizerEngageFragment;
import com.obvetix.readyto.ui.fragments.immobilizer.ImmobilizerLoaderFragment;
import com.obvetix.readyto.ui.fragments.immobilizer.ImmobilizerLockedFragment;
import com.obvetix.readyto.ui.fragments.immobilizer.ImmobilizerTurnedOffFragment;
import com.obvetix.readyto.ui.fragments.immobilizer.ImmobilizerTurnedOnFragment;
import com.obvetix.readyto.ui.fragments.immobilizer.ImmobilizerUnlockedFragment;

import unnamed.ActionListener;
import unnamed.Callback2;
import unnamed.LanguageUtils;
import unnamed.ProfileDto;
import unnamed.RemoteApi;
import unnamed.ResultCallback2;
import unnamed.RestApiErrorDialogs;
import unnamed.SessionManager;
import unnamed.TimeoutTimer;
import unnamed.VehicleData;

/**
 * The two listener interfaces route the overridden callbacks onActionButtonClicked,
 * onPrimaryAction and onSecondaryAction into this class.
 */
@Deprecated
public class ImmobilizerActivity extends BaseOnTopActivity implements ActionListener,
    ActionMessageDialog.ActionMessageListener {

  /**
   * Passed to every RemoteApi call in this class, just before the callback.
   */
  private static final String TAG2 = ImmobilizerActivity.class.getSimpleName();

  /**
   * LOCK, UNLOCK, ENGAGE and DISENGAGE are what refreshState checks against the profile; in this
   * class the two *_WITH_IMMOBILIZER values are created only to pick an ImmobilizerLoaderFragment
   * variant, and if one arrives as the command both switches fall to default.
   */
  public enum Command {
    LOCK,
    UNLOCK,
    ENGAGE,
    DISENGAGE,
    UNLOCKING_WITH_IMMOBILIZER,
    LOCKING_WITH_IMMOBILIZER,
  }

  /**
   * Current target of polling; starts as the intent's COMMAND extra and is moved from LOCK to
   * ENGAGE, or from UNLOCK to DISENGAGE, by refreshState when the lock step is done but the
   * immobilizer still needs changing.
   */
  protected Command command;
  /**
   * Read from the intent, 0 when the extra is absent; sent with the location-aware lock and unlock
   * calls and with every engage and disengage request.
   */
  protected double latitude;
  protected double longitude;
  /**
   * True from sending a request until refreshState sees the target state, the 10-second check
   * fires, or onDestroy runs; onErrorResponse and onFailure leave it unchanged.
   */
  protected boolean pending;

  /**
   * Holds refreshState as its action; refreshState re-arms it after each profile that has not
   * reached the target, so this is what keeps polling going.
   */
  protected TimeoutTimer pollTimer = new TimeoutTimer(this::refreshState);

  public ImmobilizerActivity() {
    super();
  }

  /**
   * Runs once on creation: arms the timeout check, reads the intent, registers the result, then
   * sends the command's request or shows its confirmation.
   */
  @Override
  protected final void initContent(Bundle savedInstanceState) {
    super.initContent(savedInstanceState);

    // The 10-second check below is posted only inside this branch, so it is armed only when an
    // action bar exists.
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(false);
      // Show a failure dialog if the request is still pending after 10 seconds
      toolbar.postDelayed(new Runnable() {
        @Override
        public final void run() {
          // The delay counts from initContent, not from a later onPrimaryAction or
          // onSecondaryAction. Clearing pending first re-enables Back and stops refreshState from
          // re-arming pollTimer; 1001 is the code onActionButtonClicked matches to finish.
          if (pending) {
            pending = false;
            ActionMessageDialog.showDialogWithIcon(
                getSupportFragmentManager(),
                R.drawable.ill_settings_not_available,
                LanguageUtils.translateResource(ImmobilizerActivity.this, R.string.core_failed),
                LanguageUtils.translateResource(ImmobilizerActivity.this, R.string.core_action_failed),
                LanguageUtils.translateResource(ImmobilizerActivity.this, R.string.core_OK),
                1001);
          }
        }
      }, 10000);
    }

    // Cached dashboard data, used only to choose the loader variant; null is treated like the
    // plain LOCK or UNLOCK case.
    VehicleData vehicle = SessionManager.getInstance(this).getDashboardDetails();

    // With no COMMAND extra, command is null, the switch below is skipped, no request is sent and
    // refreshState would ignore any profile.
    command = (Command) getIntent().getSerializableExtra("COMMAND");
    latitude = getIntent().getDoubleExtra("LOCATION_LATITUDE", 0);
    longitude = getIntent().getDoubleExtra("LOCATION_LONGITUDE", 0);

    // Registered before any request so every finish path returns RESULT_OK with the launch intent,
    // to which the geo error branch later adds ERROR_MESSAGE.
    setResult(RESULT_OK, getIntent());

    if (command != null) {
      switch (command) {
        case LOCK:
          // Example: vehicle known with immobilizerEngaged false gives the
          // LOCKING_WITH_IMMOBILIZER loader, since refreshState will follow the lock with an
          // engage step; engaged true or no vehicle gives the plain LOCK loader.
          if (vehicle == null || vehicle.immobilizerEngaged) {
            showFragment(ImmobilizerLoaderFragment.newInstance(Command.LOCK),
                ImmobilizerLoaderFragment.TAG, false);
          } else {
            showFragment(ImmobilizerLoaderFragment.newInstance(Command.LOCKING_WITH_IMMOBILIZER),
                ImmobilizerLoaderFragment.TAG, false);
          }
          // Set before the request so Back is blocked and the 10-second check can fire while the
          // call is in flight.
          pending = true;
          // Sessions with this service active send the coordinates with the lock; others use the
          // plain lock call, with identical response handling.
          if (SessionManager.getInstance(this).hasActiveService("readyToShare")) {
            RemoteApi.lockWithLocation(this, SessionManager.getInstance(this).getCustomerReference(),
                latitude, longitude, TAG2, new ResultCallback2() {
                  @Override
                  public final void onSuccess(Object response) {
                    // A false response leaves pending true without polling, so only the 10-second
                    // check, if armed, ends the wait.
                    if (((boolean) response)) {
                      refreshState();
                    }
                  }

                  @Override
                  public final void onErrorResponse(Object error) {
                    // A null error does nothing: the activity is not finished and pending stays
                    // set.
                    RestApiError restApiError = (RestApiError) error;
                    if (restApiError != null) {
                      // A "geo" error means the user is too far from the car
                      boolean locationError = false;
                      // Any detail whose errorMessage is geo marks a location error; the loop
                      // stops at the first match.
                      if (restApiError.details != null) {
                        for (RestApiErrorData detail : restApiError.details) {
                          if (detail.errorMessage.equals("geo")) {
                            locationError = true;
                            break;
                          }
                        }
                      }
                      // The stored message is the field of the first detail, whichever entry
                      // matched, and goes on the launch intent that setResult already registered,
                      // so the caller receives it with RESULT_OK.
                      if (locationError) {
                        getIntent().putExtra("ERROR_MESSAGE", restApiError.details.get(0).field);
                      } else {
                        RestApiErrorDialogs.showRestApiError(ImmobilizerActivity.this,
                            getSupportFragmentManager(), restApiError,
                            RestApiErrorDialogs.ErrorKind.USER_NOT_NEAR_CAR);
                      }
                      // Both branches close the activity; onDestroy then clears pending and
                      // cancels polling.
                      finish();
                    }
                  }

                  @Override
                  public final void onFailure(Throwable t) {
                    // Transport failures only show a message; pending stays true and the loader
                    // stays on screen.
                    MessageDialog.showMessage(getSupportFragmentManager(), t.getMessage());
                  }
                });
          } else {
            // Plain lock with the same success, geo-error and failure handling as the
            // location-aware call above.
            RemoteApi.lock(this, SessionManager.getInstance(this).getCustomerReference(), TAG2,
                new ResultCallback2() {
                  @Override
                  public final void onSuccess(Object response) {
                    if (((boolean) response)) {
                      refreshState();
                    }
                  }

                  @Override
                  public final void onErrorResponse(Object error) {
                    RestApiError restApiError = (RestApiError) error;
                    if (restApiError != null) {
                      boolean locationError = false;
                      if (restApiError.details != null) {
                        for (RestApiErrorData detail : restApiError.details) {
                          if (detail.errorMessage.equals("geo")) {
                            locationError = true;
                            break;
                          }
                        }
                      }
                      if (locationError) {
                        getIntent().putExtra("ERROR_MESSAGE", restApiError.details.get(0).field);
                      } else {
                        RestApiErrorDialogs.showRestApiError(ImmobilizerActivity.this,
                            getSupportFragmentManager(), restApiError,
                            RestApiErrorDialogs.ErrorKind.USER_NOT_NEAR_CAR);
                      }
                      finish();
                    }
                  }

                  @Override
                  public final void onFailure(Throwable t) {
                    MessageDialog.showMessage(getSupportFragmentManager(), t.getMessage());
                  }
                });
          }
          break;
        case UNLOCK:
          // Mirror of LOCK: a vehicle known to have its immobilizer engaged selects the
          // UNLOCKING_WITH_IMMOBILIZER loader, because refreshState will then move the command to
          // DISENGAGE.
          if (vehicle == null || !vehicle.immobilizerEngaged) {
            showFragment(ImmobilizerLoaderFragment.newInstance(Command.UNLOCK),
                ImmobilizerLoaderFragment.TAG, false);
          } else {
            showFragment(ImmobilizerLoaderFragment.newInstance(Command.UNLOCKING_WITH_IMMOBILIZER),
                ImmobilizerLoaderFragment.TAG, false);
          }
          pending = true;
          // Same service check as LOCK: location-aware unlock for sessions with the service, plain
          // unlock otherwise, with identical callbacks.
          if (SessionManager.getInstance(this).hasActiveService("readyToShare")) {
            RemoteApi.unlockWithLocation(this, SessionManager.getInstance(this).getCustomerReference(),
                latitude, longitude, TAG2, new ResultCallback2() {
                  @Override
                  public final void onSuccess(Object response) {
                    if (((boolean) response)) {
                      refreshState();
                    }
                  }

                  @Override
                  public final void onErrorResponse(Object error) {
                    RestApiError restApiError = (RestApiError) error;
                    if (restApiError != null) {
                      boolean locationError = false;
                      if (restApiError.details != null) {
                        for (RestApiErrorData detail : restApiError.details) {
                          if (detail.errorMessage.equals("geo")) {
                            locationError = true;
                            break;
                          }
                        }
                      }
                      if (locationError) {
                        getIntent().putExtra("ERROR_MESSAGE",
                            restApiError.details.get(0).field);
                      } else {
                        RestApiErrorDialogs.showRestApiError(ImmobilizerActivity.this,
                            getSupportFragmentManager(), restApiError,
                            RestApiErrorDialogs.ErrorKind.USER_NOT_NEAR_CAR);
                      }
                      finish();
                    }
                  }

                  @Override
                  public final void onFailure(Throwable t) {
                    MessageDialog.showMessage(getSupportFragmentManager(), t.getMessage());
                  }
                });
          } else {
            RemoteApi.unlock(this, SessionManager.getInstance(this).getCustomerReference(), TAG2,
                new ResultCallback2() {
                  @Override
                  public final void onSuccess(Object response) {
                    if (((boolean) response)) {
                      refreshState();
                    }
                  }

                  @Override
                  public final void onErrorResponse(Object error) {
                    RestApiError restApiError = (RestApiError) error;
                    if (restApiError != null) {
                      boolean locationError = false;
                      if (restApiError.details != null) {
                        for (RestApiErrorData detail : restApiError.details) {
                          if (detail.errorMessage.equals("geo")) {
                            locationError = true;
                            break;
                          }
                        }
                      }
                      if (locationError) {
                        getIntent().putExtra("ERROR_MESSAGE",
                            restApiError.details.get(0).field);
                      } else {
                        RestApiErrorDialogs.showRestApiError(ImmobilizerActivity.this,
                            getSupportFragmentManager(), restApiError,
                            RestApiErrorDialogs.ErrorKind.USER_NOT_NEAR_CAR);
                      }
                      finish();
                    }
                  }

                  @Override
                  public final void onFailure(Throwable t) {
                    MessageDialog.showMessage(getSupportFragmentManager(), t.getMessage());
                  }
                });
          }
          break;
        // Only the confirmation fragment is shown; the request is sent later through
        // onPrimaryAction, and pending stays false until then.
        case ENGAGE:
          showFragment(ImmobilizerEngageFragment.newInstance(), ImmobilizerEngageFragment.TAG,
              false);
          break;
        case DISENGAGE:
          // Disengage skips confirmation and sends its request at once.
          onSecondaryAction();
          break;
        default:
          break;
      }
    }
  }

  /**
   * While a request is pending, Back is ignored, so the loader cannot be dismissed mid-operation.
   */
  @Override
  public void onBackPressed() {
    if (!pending) {
      super.onBackPressed();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing pending makes the already-posted 10-second check a no-op, and any profile answer
    // that still arrives will not re-arm pollTimer.
    pending = false;
    pollTimer.cancel();
  }

  /**
   * 1001 is the request code of the timeout dialog from initContent; other codes are ignored.
   */
  @Override
  public final void onActionButtonClicked(int requestCode) {
    if (requestCode == 1001) {
      finish();
    }
  }

  /**
   * command is not set here; after ENGAGE from the intent or refreshState's switch from LOCK it
   * already is ENGAGE, so the next poll checks immobilizerEngaged.
   */
  @Override
  public final void onPrimaryAction() {
    pending = true;
    showFragment(ImmobilizerLoaderFragment.newInstance(Command.ENGAGE),
        ImmobilizerLoaderFragment.TAG, false);
    // Coordinates are sent with engage whatever the active service; errors follow the same geo
    // rule as lock.
    RemoteApi.engageImmobilizer(this, SessionManager.getInstance(this).getCustomerReference(),
        latitude, longitude, TAG2, new ResultCallback2() {
          @Override
          public final void onSuccess(Object response) {
            if (((boolean) response)) {
              refreshState();
            }
          }

          @Override
          public final void onErrorResponse(Object error) {
            RestApiError restApiError = (RestApiError) error;
            if (restApiError != null) {
              boolean locationError = false;
              if (restApiError.details != null) {
                for (RestApiErrorData detail : restApiError.details) {
                  if (detail.errorMessage.equals("geo")) {
                    locationError = true;
                    break;
                  }
                }
              }
              if (locationError) {
                getIntent().putExtra("ERROR_MESSAGE", restApiError.details.get(0).field);
              } else {
                RestApiErrorDialogs.showRestApiError(ImmobilizerActivity.this,
                    getSupportFragmentManager(), restApiError,
                    RestApiErrorDialogs.ErrorKind.USER_NOT_NEAR_CAR);
              }
              finish();
            }
          }

          @Override
          public final void onFailure(Throwable t) {
            MessageDialog.showMessage(getSupportFragmentManager(), t.getMessage());
          }
        });
  }

  /**
   * Reached from initContent for DISENGAGE; like onPrimaryAction it relies on command already
   * being DISENGAGE, from the intent or from refreshState after an UNLOCK.
   */
  @Override
  public final void onSecondaryAction() {
    pending = true;
    showFragment(ImmobilizerLoaderFragment.newInstance(Command.DISENGAGE),
        ImmobilizerLoaderFragment.TAG, false);
    RemoteApi.disengageImmobilizer(this, SessionManager.getInstance(this).getCustomerReference(),
        latitude, longitude, TAG2, new ResultCallback2() {
          @Override
          public final void onSuccess(Object response) {
            // As with engage, true starts polling and false leaves the loader waiting.
            if (((boolean) response)) {
              refreshState();
            }
          }

          @Override
          public final void onErrorResponse(Object error) {
            RestApiError restApiError = (RestApiError) error;
            if (restApiError != null) {
              boolean locationError = false;
              if (restApiError.details != null) {
                for (RestApiErrorData detail : restApiError.details) {
                  if (detail.errorMessage.equals("geo")) {
                    locationError = true;
                    break;
                  }
                }
              }
              if (locationError) {
                getIntent().putExtra("ERROR_MESSAGE", restApiError.details.get(0).field);
              } else {
                RestApiErrorDialogs.showRestApiError(ImmobilizerActivity.this,
                    getSupportFragmentManager(), restApiError,
                    RestApiErrorDialogs.ErrorKind.USER_NOT_NEAR_CAR);
              }
              finish();
            }
          }

          @Override
          public final void onFailure(Throwable t) {
            MessageDialog.showMessage(getSupportFragmentManager(), t.getMessage());
          }
        });
  }

  // Polls the vehicle state until it matches the requested command
  final void refreshState() {
    // The profile source follows the same service check as lock and unlock: fetchProfile with the
    // service active, fetchProfileLegacy otherwise, with identical result handling.
    if (SessionManager.getInstance(this).hasActiveService("readyToShare")) {
      RemoteApi.fetchProfile(this, SessionManager.getInstance(this).getCustomerReference(), TAG2,
          new Callback2() {
            @Override
            public final void onSuccess(Object response) {
              ProfileDto profile = (ProfileDto) response;
              // A null command ignores the profile and does not poll again.
              if (command != null) {
                switch (command) {
                  case LOCK:
                    // Example: locked true with immobilizerEngaged false switches command to
                    // ENGAGE and shows the engage confirmation with polling stopped; locked true
                    // and engaged true shows the locked result; locked false keeps pending true
                    // and re-arms the timer.
                    if (profile.locked) {
                      pending = false;
                      if (!profile.immobilizerEngaged) {
                        command = Command.ENGAGE;
                        showFragment(ImmobilizerEngageFragment.newInstance(),
                            ImmobilizerEngageFragment.TAG, false);
                      } else {
                        showFragment(ImmobilizerLockedFragment.newInstance(),
                            ImmobilizerLockedFragment.TAG, true);
                      }
                    }
                    break;
                  case UNLOCK:
                    // Unlocked with the immobilizer still engaged switches command to DISENGAGE
                    // and shows its confirmation; unlocked and not engaged shows the unlocked
                    // result.
                    if (!profile.locked) {
                      pending = false;
                      if (profile.immobilizerEngaged) {
                        command = Command.DISENGAGE;
                        showFragment(ImmobilizerDisengageFragment.newInstance(),
                            ImmobilizerDisengageFragment.TAG, false);
                      } else {
                        showFragment(ImmobilizerUnlockedFragment.newInstance(),
                            ImmobilizerUnlockedFragment.TAG, true);
                      }
                    }
                    break;
                  case ENGAGE:
                    // ENGAGE and DISENGAGE wait only for the immobilizer flag to reach the target;
                    // the lock state is not checked.
                    if (profile.immobilizerEngaged) {
                      pending = false;
                      showFragment(ImmobilizerTurnedOnFragment.newInstance(),
                          ImmobilizerTurnedOnFragment.TAG, true);
                    }
                    break;
                  case DISENGAGE:
                    if (!profile.immobilizerEngaged) {
                      pending = false;
                      showFragment(ImmobilizerTurnedOffFragment.newInstance(),
                          ImmobilizerTurnedOffFragment.TAG, true);
                    }
                    break;
                  default:
                    break;
                }
                // Only an unreached target re-arms the timer; once the 10-second check has cleared
                // pending, this test fails and polling stops.
                if (pending) {
                  pollTimer.cancel();
                  pollTimer.start();
                }
              }
            }

            @Override
            public final void onFailure(Throwable t) {
              // A failed fetch shows a message and does not re-arm pollTimer, so polling stops
              // while pending stays true.
              MessageDialog.showMessage(getSupportFragmentManager(), t.getMessage());
            }
          });
    } else {
      // Legacy branch: the same per-command checks and re-arming as above.
      RemoteApi.fetchProfileLegacy(this, SessionManager.getInstance(this).getCustomerReference(),
          TAG2, new Callback2() {
        @Override
        public final void onSuccess(Object response) {
          ProfileDto profile = (ProfileDto) response;
          if (command != null) {
            switch (command) {
              case LOCK:
                if (profile.locked) {
                  pending = false;
                  if (!profile.immobilizerEngaged) {
                    command = Command.ENGAGE;
                    showFragment(ImmobilizerEngageFragment.newInstance(),
                        ImmobilizerEngageFragment.TAG, false);
                  } else {
                    showFragment(ImmobilizerLockedFragment.newInstance(),
                        ImmobilizerLockedFragment.TAG, true);
                  }
                }
                break;
              case UNLOCK:
                if (!profile.locked) {
                  pending = false;
                  if (profile.immobilizerEngaged) {
                    command = Command.DISENGAGE;
                    showFragment(ImmobilizerDisengageFragment.newInstance(),
                        ImmobilizerDisengageFragment.TAG, false);
                  } else {
                    showFragment(ImmobilizerUnlockedFragment.newInstance(),
                        ImmobilizerUnlockedFragment.TAG, true);
                  }
                }
                break;
              case ENGAGE:
                if (profile.immobilizerEngaged) {
                  pending = false;
                  showFragment(ImmobilizerTurnedOnFragment.newInstance(),
                      ImmobilizerTurnedOnFragment.TAG, true);
                }
                break;
              case DISENGAGE:
                if (!profile.immobilizerEngaged) {
                  pending = false;
                  showFragment(ImmobilizerTurnedOffFragment.newInstance(),
                      ImmobilizerTurnedOffFragment.TAG, true);
                }
                break;
              default:
                break;
            }
            // Same rule as above: the timer is re-armed only while the target state is still
            // unreached.
            if (pending) {
              pollTimer.cancel();
              pollTimer.start();
            }
          }
        }

        @Override
        public final void onFailure(Throwable t) {
          // As above, a failed fetch ends polling without clearing pending.
          MessageDialog.showMessage(getSupportFragmentManager(), t.getMessage());
        }
      });
    }
  }
}

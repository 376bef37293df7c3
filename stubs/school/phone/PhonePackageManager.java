/*
 * Part of the phone stand-in (Phone): its package manager reads an APK the school served as a phone does,
 * finding there the package, version and signature that the school's data gives that file
 * (SchoolServer.fileOf). Any other file is left to Robolectric's package manager.
 * Robolectric takes it from src/test/resources/robolectric.properties.
 */
package phone;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import school.SchoolData;
import school.SchoolServer;

@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
public class PhonePackageManager extends ShadowApplicationPackageManager {

	/** The school whose files the phone reads; the Phone sets it. */
	static SchoolServer school;

	@Implementation
	@Override
	protected PackageInfo getPackageArchiveInfo(String path, int flags) {
		SchoolData.FileSpec file = school == null ? null : school.fileOf(path);
		if (file == null || file.apk == null) return super.getPackageArchiveInfo(path, flags);
		PackageInfo info = new PackageInfo();
		info.packageName = file.apk.package_name;
		info.versionName = file.apk.version_name;
		info.versionCode = file.apk.version_code;
		if ((flags & PackageManager.GET_SIGNATURES) != 0) info.signatures = new Signature[] { new Signature(file.apk.signature) };
		return info;
	}
}

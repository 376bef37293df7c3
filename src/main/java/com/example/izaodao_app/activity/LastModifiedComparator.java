package com.example.izaodao_app.activity;

import com.example.izaodao_app.value.MyVideoObject;

import java.util.Comparator;

/**
 * Order files by last modified date (oldest or newest first).
 * 
 * 
 * 
 */
public class LastModifiedComparator implements Comparator<MyVideoObject> {
	
	final DownloadManagerActivity activity;
	
	public LastModifiedComparator(DownloadManagerActivity activity) {
		this.activity = activity;
	}
    
    public int compareModified(MyVideoObject first, MyVideoObject second) {
        int result;
        if (first.lastModified == second.lastModified) {
        	result = 0;
        } else if (activity.reverseOrder) {
        	result = (first.lastModified >= second.lastModified) ? -1 : 1;
        } else {
        	result = (first.lastModified < second.lastModified) ? -1 : 1;
        }
            
        return result;
    }
    
    /**
     * Compare the last modified of the two files and reverse the result if we
     * are running in reverse.
     * 
     * @param v1 the first file.
     * @param v2 the second file.
     * @return -1 if the first comes before the second, 0 if both were last modified at the same
     *         time, otherwise 1.
     */
    @Override
	public int compare(MyVideoObject v1, MyVideoObject v2) {
        return compareModified(v1, v2);
    }

	
}

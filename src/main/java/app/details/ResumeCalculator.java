/*
 * Subtracts the saved resume position from a duration; a position past the end gives a negative
 * value.
 */
package app.details;

import com.megaflix.data.model.media.Resume;

public final class ResumeCalculator {

	public static int remainingTime(Resume resume, int duration) {
		return duration - resume.getResumePosition();
	}
}

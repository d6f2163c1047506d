package app.format

import android.content.res.Resources

import co.jaltavo.app.R

import co.jaltavo.app.core.model.titles.Title
import co.jaltavo.app.core.model.titles.TitleType

import java.time.LocalDate
import java.time.format.DateTimeFormatter

object TitleFormatter {
    fun typeLabel(title: Title, resources: Resources): String? {
        return if (title.type == TitleType.SHOW) {
            resources.getString(R.string.type_show)
        } else if (title.type == TitleType.MOVIE && title.duration > 0) {
            val template = resources.getString(R.string.duration_movie)
            // Movies with zero or negative duration skip this and get no label.
            String.format(template, title.duration)
        } else {
            null
        }
    }

    fun summaryLine(title: Title, resources: Resources): String {
        val year = title.releaseYear?.takeIf { it > 0 }?.toString()
        val genre = title.genre
        val type = typeLabel(title, resources)
        // Missing parts are dropped, e.g. "2018   Drama   Show"; all missing gives an empty
        // string.
        return listOfNotNull(year, genre, type).joinToString("   ")
    }

    /**
     * Formats how a releaseYear or releaseDate and the released status
     * should be displayed following the below rules:
     *
     * 1) releaseYear is greater than zero and released - display the year (ex: 2018)
     * 2) releaseDate is not null and not released - display the month day year (ex: Aug 30 2018)
     * 3) everything else - null
     */
    fun formatReleaseDate(
        title: Title
    ): String? {
        // A null year counts as 0, so it falls through to the date branch.
        val releaseYear = title.releaseYear ?: 0
        val released = title.released

        return if (releaseYear > 0 && released) {
            "$releaseYear"
        } else {
            val releaseDateText = title.releaseDate
            if (releaseDateText != null && !released) {
                // ISO_LOCAL_DATE_TIME requires a time part, e.g. "2018-08-30T00:00:00"; a
                // date-only string throws.
                val releaseDate = LocalDate.parse(releaseDateText, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                // Month abbreviation follows the default locale, e.g. "Aug 30 2018".
                releaseDate.format(DateTimeFormatter.ofPattern("MMM dd yyyy"))
            } else {
                null
            }
        }
    }
}

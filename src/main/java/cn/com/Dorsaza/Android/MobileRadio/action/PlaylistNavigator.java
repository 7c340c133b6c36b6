/*
 * Moves the current-item marker through a playlist and keeps its list view in step: AudioProgram
 * playlists are navigated by episode, LiveItem ones by the schedule slot covering the time of day.
 * Each selection marks the new item visible, hides and disables the previous one, and refreshes
 * the adapter; live slots also scroll into view.
 */
package cn.com.Dorsaza.Android.MobileRadio.action;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;

import cn.com.Dorsaza.Android.MobileRadio.Application.Bibimbap;
import cn.com.Dorsaza.Android.MobileRadio.Extension.TextCodec;
import cn.com.Dorsaza.Android.MobileRadio.Extension.UltraIdeal.widget.ProtoListView;
import cn.com.Dorsaza.Android.MobileRadio.R;
import cn.com.Dorsaza.Android.MobileRadio.model.AudioProgram;
import cn.com.Dorsaza.Android.MobileRadio.model.LiveItem;
import cn.com.Dorsaza.Android.MobileRadio.model.MediaItem;
import cn.com.Dorsaza.Android.MobileRadio.model.ProgramSchedule;
import cn.com.Dorsaza.Android.MobileRadio.model.VideoItem;

import java.util.Date;
import java.util.List;

/**
 * 播放列表帮助类
 */
public class PlaylistNavigator {
	private Activity activity;
	private MediaItem playlist;
	private ProtoListView listView;

	public PlaylistNavigator(Activity activity, MediaItem playlist,
			ProtoListView listView) {
		this.activity = activity;
		this.playlist = playlist;
		this.listView = listView;
	}

	/**
	 * Does nothing unless the playlist is an AudioProgram with at least one episode; the previous
	 * current item is left untouched.
	 */
	public void selectFirst() {
		if (playlist instanceof AudioProgram) {
			AudioProgram program = (AudioProgram) playlist;
			if (program.getEpisodes().size() > 0) {
				VideoItem video = program.getEpisodes().get(0);
				video.setVisible(true);

				program.setCurrent(video);

				listView.getProtoAdapter().notifyDataSetChanged();
			}
		}
	}

	/**
	 * Matches the episode's order value, not its position; the first match wins, and no match
	 * leaves the selection as it is.
	 */
	public void selectById(int id) {
		List<VideoItem> episodes = ((AudioProgram) playlist).getEpisodes();
		int itemCount = episodes.size();

		for (int i = 0; i < itemCount; ++i) {
			VideoItem episode = episodes.get(i);
			if (episode.getOrder() == id) {
				selectItem(episode);
				break;
			}
		}
	}

	public void setCurrentSelected(boolean newState) {
		if (playlist.getCurrent() != null) {
			playlist.getCurrent().setEnabled(newState);

			listView.getProtoAdapter().notifyDataSetChanged();
		}
	}

	/**
	 * Returns false without refreshing when the item is already current.
	 */
	public boolean selectItem(VideoItem video) {
		if (playlist.getCurrent() != video) {
			video.setVisible(true);
			if (playlist.getCurrent() != null) {
				playlist.getCurrent().setVisible(false);
				playlist.getCurrent().setEnabled(false);
			}

			playlist.setCurrent(video);

			listView.getProtoAdapter().notifyDataSetChanged();

			return true;
		} else {
			return false;
		}
	}

	/**
	 * A slot matches when start <= time < end, so a time equal to a slot's end belongs to the next
	 * slot. Returns false when no slot matches or the match is already current.
	 */
	public boolean selectCurrentSlot() {
		LiveItem live = (LiveItem) playlist;
		int time = TextCodec.getTimeOfDay(new Date());

		List<ProgramSchedule> schedules = live.getSchedules();

		for (ProgramSchedule schedule : schedules) {
			if (time >= schedule.getStartTime() && time < schedule.getEndTime()) {
				if (live.getCurrent() != schedule) {
					schedule.setVisible(true);
					if (live.getCurrent() != null) {
						live.getCurrent().setVisible(false);
						live.getCurrent().setEnabled(false);
					}

					live.setCurrent(schedule);

					listView.getProtoAdapter().notifyDataSetChanged();
					scrollToCurrent();

					return true;
				} else {
					return false;
				}
			}
		}

		return false;
	}

	/**
	 * With no current episode, this selects the first and returns true; at index 0 it shows a
	 * toast and returns false.
	 */
	public boolean playPrevious() {
		AudioProgram program = (AudioProgram) playlist;
		if (playlist.getCurrent() == null) {
			selectFirst();
			return true;
		} else {
			List<VideoItem> episodes = program.getEpisodes();
			int current = episodes.indexOf(program.getCurrent());
			if (current > 0) {
				selectItem(episodes.get(current - 1));
				return true;
			} else {
				Bibimbap.getInstance().getToastHelper().showMessage(
						activity.getString(R.string.player_previous_over));
				return false;
			}
		}
	}

	public boolean playNext() {
		AudioProgram program = (AudioProgram) playlist;
		if (playlist.getCurrent() == null) {
			selectFirst();
			return true;
		} else {
			List<VideoItem> episodes = program.getEpisodes();
			int current = episodes.indexOf(program.getCurrent());
			// Example: with 5 episodes the last index is 4, so a current index of 4 shows the
			// end-of-list toast.
			if (current < episodes.size() - 1) {
				selectItem(episodes.get(current + 1));
				return true;
			} else {
				Bibimbap.getInstance().getToastHelper().showMessage(
						activity.getString(R.string.player_next_over));
				return false;
			}
		}
	}

	/**
	 * Finds the current index, or for a live item with none, the last schedule in list order that
	 * has started: starts 0, 360, 720 and time 500 give position 1. Position stays -1 when nothing
	 * matches.
	 */
	@TargetApi(11)
	public void scrollToCurrent() {
		int position = -1;
		if (playlist instanceof AudioProgram) {
			AudioProgram program = (AudioProgram) playlist;
			List<VideoItem> episodes = program.getEpisodes();
			if (program.getCurrent() == null) {
				return;
			}

			position = episodes.indexOf(program.getCurrent());
		} else {
			LiveItem live = (LiveItem) playlist;
			List<ProgramSchedule> schedules = live.getSchedules();
			if (live.getCurrent() != null) {
				position = schedules.indexOf(live.getCurrent());
			} else {
				int time = TextCodec.getTimeOfDay(new Date());
				for (ProgramSchedule schedule : schedules) {
					if (schedule.getStartTime() <= time) {
						position = schedules.indexOf(schedule);
					}
				}
			}
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			View view = listView.getChildAt(0);
			// Row height comes from the first visible child, or 0 with no children; only positions
			// beyond 3 scroll, leaving two rows above the target.
			int height = view == null ? 0 : view.getMeasuredHeight();

			if (position > 3) {
				listView.smoothScrollToPositionFromTop(position, height * 2);
			}
		} else {
			// On older versions the selection moves two rows earlier so that preceding items stay
			// visible; for example, position 7 selects 5.
			listView.setSelection(position > 2 ? position - 2 : position);
		}
	}
}

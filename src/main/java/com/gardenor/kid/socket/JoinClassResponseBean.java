/*
 * Holds the join-classroom reply: class ids, status bytes, owner and teacher names, assistant and
 * student collections, and bit flags. Assistants and students are both read by
 * MemberBase.parseFields through the parse factories of AssistantInfo and MemberInfo. findTeacher
 * then looks for the teacher among the students map.
 */
package com.gardenor.kid.socket;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 加入教室响应
 */
public class JoinClassResponseBean extends BaseResponseBean {
	public int rspCode;
	public long CID;
	public long SID;
	public byte Status;
	public byte MsgMode;
	public byte TeacherIn;
	public byte OwnerIn;
	public int StartTime;
	public long OperatonFlag;
	/**
	 * 小助教之间的交换flag
	 */
	public long SwitchFlag;
	public long OwnerID;
	public long CourseID;
	public long TeacherID;
	public String OwnerName;
	public String TeacherName;
	public String ClassName;
	public String SchoolName;
	public int AssistantNum;
	public List<AssistantInfo> AssistantID;
	public int StudentNum;
	public HashMap<Long, MemberInfo> StudentID;
	public int mediaIdNum;
	public List<Integer> mediaIdList;
	public int currentUserRight = 0;
	
	
	
	
	/**
	 * Single-bit masks (0x01 and 0x10) for testing flag values with a bitwise AND.
	 */
	public static final int USERRIGHT_FORBID_SENDTXT  	= 0x01;	// 是否被禁文字聊天
	public static final int COMMON_SETTING_FORBID_SENDTXT  	=  0x00000010;	//班级设置是否禁止文字聊天

	/**
	 * Returns the first student entry whose role equals TEACHER_ROLE, or null if there is none.
	 * HashMap order is unspecified, so when several entries match, which one is returned is not
	 * fixed.
	 */
	public MemberInfo findTeacher() {
		for (Map.Entry<Long, MemberInfo> entry : StudentID.entrySet()) {
			if (MemberBase.isTeacher(entry.getValue())) {
				return entry.getValue();
			}
		}
		return null;
	}
	
	public static class MemberBase {
		public long uid;
		public String name;
		public String nickName;
		public int level;
		public int score;
		public String avatarUrl;
		public byte audioStatus;
		public byte videoStatus;
		public byte role;
		public byte online;
		public byte handUp;
		public int seatNo;
		
		public static final int TEACHER_ROLE = 1;

		public static boolean isTeacher(MemberBase bean) {
			return isRoleTeacher(bean.role);
		}

		public static boolean isRoleTeacher(int role) {
			return role == TEACHER_ROLE;
		}

		/**
		 * Reads in order: an 8-byte uid, a 4-byte length that counts one trailing byte, len - 1
		 * name bytes, the skipped trailing byte, then five one-byte statuses. For example, len 4
		 * reads 3 name bytes and skips 1. A len below 1 or past the remaining bytes throws
		 * BufferUnderflowException before the name is read. nickName, level, score, avatarUrl and
		 * seatNo are not read here.
		 */
		public static void parseFields(ByteBuffer bb, MemberBase bean) {
			bean.uid = bb.getLong();
			int len = bb.getInt();
			if (len < 1 || len - 1 > bb.remaining()) {
				throw new BufferUnderflowException();
			}
			byte bys[] = new byte[len - 1];
			bb.get(bys);
			// Decoded with the platform default charset.
			bean.name = new String(bys);

			bb.get();

			bean.audioStatus = bb.get();
			bean.videoStatus = bb.get();
			bean.role = bb.get();
			bean.online = bb.get();
			bean.handUp = bb.get();
		}
	}

	public static class MemberInfo extends MemberBase {
		public static MemberInfo parse(ByteBuffer bb) {
			MemberInfo mb = new MemberInfo();
			MemberBase.parseFields(bb, mb);
			return mb;
		}

	}

	public static class AssistantInfo extends MemberBase {

		public static AssistantInfo parse(ByteBuffer bb) {
			AssistantInfo mb = new AssistantInfo();
			MemberBase.parseFields(bb, mb);
			return mb;
		}

		

	}

}

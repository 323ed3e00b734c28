package unnamed;

/** A button a session offers its controllers: a session command, or else a player command code. */
public final class CommandButton {
    /** Null for a button that runs a player command. */
    public final SessionCommandSpec sessionCommand;
    public final int playerCommand;

    public CommandButton(SessionCommandSpec sessionCommand, int playerCommand) {
        this.sessionCommand = sessionCommand;
        this.playerCommand = playerCommand;
    }

    /** Custom session commands (code 0) are always offered; others need their code in the set. */
    public boolean isAvailable(CommandSet sessionCommands, CommandSet playerCommands) {
        if (sessionCommand != null) {
            return sessionCommand.commandCode == 0 || sessionCommands.contains(sessionCommand.commandCode);
        }
        return playerCommands.contains(playerCommand);
    }
}
